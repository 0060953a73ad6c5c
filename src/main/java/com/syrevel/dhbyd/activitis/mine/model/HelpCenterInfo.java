/*
 * Plain holder for one help-center entry, which Gson fills from the decrypted server list.
 */
package com.syrevel.dhbyd.activitis.mine.model;

public class HelpCenterInfo {
    public String id;
    public String name;
    public String imgUrl;
    public String jumpType;
    public String content;
}
