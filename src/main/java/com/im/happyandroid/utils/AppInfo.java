package com.im.happyandroid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Channel and version of this build; the backend receives them with every request.
 */
public class AppInfo {
    private static final String CHANNEL_NAME = "official_1";

    public static String getChannelName() {
        return CHANNEL_NAME;
    }

    public static int getChannelId() {
        return 1;
    }

    public static int getSubChannelId() {
        return 0;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersion(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
