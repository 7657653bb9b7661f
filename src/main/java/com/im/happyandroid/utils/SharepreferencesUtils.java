package com.im.happyandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.im.happyandroid.application.HappyApplication;
import com.im.happyandroid.bean.UserInfo;

/**
 * The session: token, heartbeat URI and the signed-in user, kept in the app's SharedPreferences.
 */
public class SharepreferencesUtils {

    private static SharedPreferences prefs() {
        return HappyApplication.appContext.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE);
    }

    /** "" when the key is not stored. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The signed-in user, read once from these preferences */
    private static UserInfo userInfo;
    private static SharedPreferences userInfoPrefs;

    /** The signed-in user, one object that keeps what callers set on it; an empty UserInfo when none is stored. */
    public static UserInfo getUserInfo() {
        if (userInfo == null || userInfoPrefs != prefs()) {
            UserInfo stored = new Gson().fromJson(getString("USER_INFO"), UserInfo.class);
            userInfo = stored == null ? new UserInfo() : stored;
            userInfoPrefs = prefs();
        }
        return userInfo;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        putString("USER_INFO", new Gson().toJson(userInfo));
        SharepreferencesUtils.userInfo = userInfo;
        userInfoPrefs = prefs();
    }

    public static void clear() {
        prefs().edit().clear().apply();
        userInfo = null;
    }
}
