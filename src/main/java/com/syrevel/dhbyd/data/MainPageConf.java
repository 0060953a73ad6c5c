/*
 * Bundles a fragment with a name and a right-hand text, all fixed at construction. Getters expose
 * only the fragment and the name.
 */
package com.syrevel.dhbyd.data;

import androidx.fragment.app.Fragment;

public class MainPageConf {
    private final Fragment fragment;
    private final String name;
    private final String rightText;

    public MainPageConf(Fragment fragment, String name, String rightText) {
        this.fragment = fragment;
        this.name = name;
        this.rightText = rightText;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }
}
