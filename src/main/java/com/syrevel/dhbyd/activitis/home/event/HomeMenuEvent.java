/*
 * Serializable event that carries one action string, set when it is created and read back through
 * getAction.
 */
package com.syrevel.dhbyd.activitis.home.event;

import java.io.Serializable;

public class HomeMenuEvent implements Serializable {
    private String action;

    public HomeMenuEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
