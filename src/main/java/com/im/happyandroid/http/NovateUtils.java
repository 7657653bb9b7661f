/*
 * Builds a fresh Novate HTTP client on every call and stores it in the static novate field,
 * overwriting the previous one. All three factories apply identical settings: an Authorization
 * header from the saved TOKEN preference, cid and sid channel headers, connectTimeout 20,
 * writeTimeout 15, TokenInterceptor, cookies and logging on, and cache off. The base URL comes
 * from the happy.baseUrl system property, with a fixed default when it is unset. Because headers
 * are read at build time, a client built before a token change keeps the old Authorization value.
 */
package com.im.happyandroid.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.im.happyandroid.utils.AppInfo;
import com.im.happyandroid.utils.SharepreferencesUtils;
import com.tamic.novate.Novate;

import java.util.HashMap;

public class NovateUtils {

    /**
     * The suppression covers a static field holding an object built from a Context; every factory
     * passes getApplicationContext() into the builder.
     */
    @SuppressLint("StaticFieldLeak")
    public static Novate novate;

    public static Novate getInstance(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharepreferencesUtils.getString("TOKEN"));
        // Concatenating with "" turns whatever getChannelId returns into its string form, e.g. 3
        // becomes "3".
        headers.put("cid", "" + AppInfo.getChannelId());
        headers.put("sid", "" + AppInfo.getSubChannelId());

        novate = new Novate.Builder(context.getApplicationContext())
                .connectTimeout(20)
                .writeTimeout(15)
                .baseUrl(System.getProperty("happy.baseUrl", "https://im-app.example/"))
                .addInterceptor(new TokenInterceptor())
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();
        return novate;
    }

    /**
     * This overload passes the Activity's application context, not the Activity itself. The static
     * field keeps only that application context until the next call replaces it.
     */
    public static Novate getInstanceAddHeader(Activity context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharepreferencesUtils.getString("TOKEN"));
        headers.put("cid", "" + AppInfo.getChannelId());
        headers.put("sid", "" + AppInfo.getSubChannelId());

        novate = new Novate.Builder(context.getApplicationContext())
                .connectTimeout(20)
                .writeTimeout(15)
                .baseUrl(System.getProperty("happy.baseUrl", "https://im-app.example/"))
                .addInterceptor(new TokenInterceptor())
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();
        return novate;
    }

    /**
     * Builds exactly what getInstance builds; an Activity argument resolves to the Activity
     * overload instead.
     */
    public static Novate getInstanceAddHeader(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharepreferencesUtils.getString("TOKEN"));
        headers.put("cid", "" + AppInfo.getChannelId());
        headers.put("sid", "" + AppInfo.getSubChannelId());

        novate = new Novate.Builder(context.getApplicationContext())
                .connectTimeout(20)
                .writeTimeout(15)
                .baseUrl(System.getProperty("happy.baseUrl", "https://im-app.example/"))
                .addInterceptor(new TokenInterceptor())
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();

        return novate;
    }
}
