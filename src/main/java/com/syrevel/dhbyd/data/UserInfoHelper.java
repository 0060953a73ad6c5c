/*
 * Gives access to the logged-in user's data. instance() reparses it from the "userInfo" JSON in
 * shared preferences on every call and keeps it in a static field. init must run first, because
 * instance() returns the helper it creates.
 */
package com.syrevel.dhbyd.data;

import android.content.Context;
import android.text.TextUtils;

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.activitis.mine.model.UserData;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.google.gson.Gson;

public class UserInfoHelper {

    private static UserInfoHelper userInfoHelper;
    public static UserData userData;

    public static void init(Context context){
        userInfoHelper = new UserInfoHelper();
    }
    /**
     * An empty stored string leaves userData as it was, which is a prior value or null.
     */
    public static UserInfoHelper instance(){
        String s = SharedPrefsUtil.getValue(DndAplication.instance(), "userInfo", "");
        if (!TextUtils.isEmpty(s)){
           userData= new Gson().fromJson(s,UserData.class);
        }

        return userInfoHelper;
    }

    public UserData getUserInfo(){
        return userData;
    }
    public String getUserName(){
        if (userData!=null)
            return userData.getUserName();
        else return "";
    }
    public void logout(){
        userData=null;
    }

    /**
     * Read directly from preferences; empty when unset.
     */
    public String getRole(){
        return SharedPrefsUtil.getValue(DndAplication.instance(), "role",  "");
    }
}
