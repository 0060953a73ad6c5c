/*
 * Read-only user profile made of a user name and an avatar.
 */
package com.syrevel.dhbyd.activitis.mine.model;

public class UserData {
    private String userName;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
