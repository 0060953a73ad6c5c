/*
 * Holds network settings (cache name and size, timeouts, server addresses) and builds a map of
 * common request fields. getBaseMap reads the stored session values from shared preferences, joins
 * them into a Cookie entry, and adds fixed client fields and a fresh timestamp. getServer returns
 * the stored server address, or BASE_SERVER_URL when none is stored, always ending with a slash.
 */
package com.syrevel.dhbyd.base.network;

import android.text.TextUtils;

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.utils.AbAppUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {

    public final static String RESPONSE_CACHE = "http_cache";
    /**
     * 1024 * 1024 * 4 = 4,194,304 bytes.
     */
    public final static long RESPONSE_CACHE_SIZE = 1024 * 1024 * 4L;//4M

    /**
     * Timeouts are in milliseconds: 2000 to connect and 30000 to read.
     */
    public final static long HTTP_CONNECT_TIMEOUT = 1000 * 2L;//2s
    public final static long HTTP_READ_TIMEOUT = 1000 * 30L;//30s

    public static String DEFAULT_SERVER_URL = "http://test.example:8080/dhbyd-admin";
    public static String TEST_SERVER_URL = "http://test.example:8080/dhbyd-admin";
    public static String BASE_SERVER_URL = "http://server.example/dhbyd-admin/";


    public final static boolean DEBUG = true;

    public static final String apiKey = "";
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
    public static Map<String, Object> getBaseMap() {
        Map<String, Object> map = new HashMap<>();
        List<String> cookie = new ArrayList<>();
        Map<String, String> cookieMap = new HashMap<>();
        String temp = "";
        // The cookie text is built only when a JSESSIONID is stored. With JSESSIONID abc and
        // rememberMe x, temp becomes "JSESSIONID=abc;rememberMe=x".
        if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(DndAplication.instance(), "JSESSIONID", ""))) {
            temp = "JSESSIONID=" + SharedPrefsUtil.getValue(DndAplication.instance(), "JSESSIONID", "") + ";";
        }
        if (!TextUtils.isEmpty(temp)) {
            cookieMap.put("JSESSIONID", SharedPrefsUtil.getValue(DndAplication.instance(), "JSESSIONID", ""));
        }
        // rememberMe is appended even when its stored value is empty, which leaves a bare
        // "rememberMe=" at the end.
        if (!TextUtils.isEmpty(temp)) {
            temp += "rememberMe=" + SharedPrefsUtil.getValue(DndAplication.instance(), "rememberMe", "");
            cookieMap.put("rememberMe", SharedPrefsUtil.getValue(DndAplication.instance(), "rememberMe", ""));
        }
        // Without a stored JSESSIONID the returned map has no Cookie key at all.
        if (!TextUtils.isEmpty(temp)) {
            map.put("Cookie", temp);
        }

        map.put("apiKey", apiKey);//必传-应用标识
        // A new millisecond timestamp is taken on every call, so two maps built in different
        // milliseconds differ.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));//必传-时间戳
        map.put("version", "02");//必传-版本号（区分数据结构）
        map.put("requestId", "");//该操作的id
        map.put("userAgent", "Mozilla/5.0");
        map.put("deviceNo", AbAppUtil.getGuid());//必传-设备唯一码
        map.put("model", "Android");

        return map;
    }

    public static String getServer() {
        String server = SharedPrefsUtil.getValue(DndAplication.instance(), "server", "");
        if(TextUtils.isEmpty(server)) {
            server = BASE_SERVER_URL;
        }

        // The empty-value fallback above keeps server non-empty, so taking its last character is
        // safe from an index error; a value such as "a/b" is returned as "a/b/".
        String lastWord = server.substring(server.length() - 1);
        if("/".equals(lastWord)) {
            return server;
        } else {
            return server+"/";
        }
    }


}
