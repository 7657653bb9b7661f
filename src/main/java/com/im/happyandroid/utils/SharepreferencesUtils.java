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

    /** A copy of the stored user; an empty UserInfo when none is stored. */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = new Gson().fromJson(getString("USER_INFO"), UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        putString("USER_INFO", new Gson().toJson(userInfo));
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
