/*
 * Supplies ViewPager pages from a caller-provided fragment list. Position N returns the Nth
 * fragment, and the page count equals the list size.
 */
package com.syrevel.dhbyd.activitis.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * MainActivity's ViewPager pages, one per fragment in the list.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list itself, not a copy, so changes to that list change what getItem and
     * getCount report.
     */
    private final List<Fragment> fragmentList;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie between 0 and size - 1; outside that range, List.get throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
