/*
 * Installs itself as the default uncaught-exception handler. On a throwable, it packs the app
 * version, Build fields, a device summary and the full stack trace into a BugInfoBean, sends it
 * via PublicInterface.reportBug, then ends the process. init must run before any crash, because it
 * sets the context, log directory and map that uncaughtException reads, and it saves the previous
 * handler. Along the way, surplus .txt files picked by the nested CrashLogFilter are deleted from
 * the log directory.
 */
package com.im.happyandroid.bug;

import app.callback.LazyActionInvoker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.im.happyandroid.bean.BugInfoBean;
import com.im.happyandroid.http.PublicInterface;
import com.im.happyandroid.utils.SharepreferencesUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <Pre>
 * UncaughtException处理.当程序发生Uncaught异常的时候,由该类来接管程序,并记录发送错误报告.
 * </Pre>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    public static CrashHandler instance;
    public Context context;// 用来初始化设备参数
    public java.lang.Thread.UncaughtExceptionHandler defaultHandler;// 系统默认的UncaughtException处理类
    /**
     * Filled in uncaughtException with versionName, versionCode and one entry per readable Build
     * field; every value put in is a String, which the cast when building the report relies on.
     */
    public HashMap infoMap;// 用来存储设备信息和异常信息
    public String logDirectory;// 错误日志目录
    public int maxLogCount;// 存储日志文件的个数

    /**
     * Creates the object on the first call and returns the same one afterwards; init still has to
     * be called on it before it takes effect.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context, String logDirectory) {
        this.context = context;
        this.logDirectory = logDirectory;
        this.infoMap = new HashMap();
        // The handler installed before this one is captured before the swap, so null throwables
        // can still be handed back to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable tr) {
        // A null throwable goes to the previous handler when one exists; with none, reporting is
        // skipped and control drops straight to the pause and process exit.
        if (tr == null) {
            if (defaultHandler != null) {
                // 交给系统默认的异常处理器来处理
                defaultHandler.uncaughtException(thread, tr);
                return;
            }
        } else {
            // 收集设备信息
            Context context = this.context;
            HashMap infoMap = this.infoMap;

            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    // A missing versionName is stored as the text "null", keeping every map value
                    // a String.
                    String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                    String versionCode = packageInfo.versionCode + "";
                    infoMap.put("versionName", versionName);
                    infoMap.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "an error occured when collect package info", e);
            }

            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                // The try sits inside the loop, so a field whose read fails is logged and skipped
                // while the rest are still collected.
                try {
                    field.setAccessible(true);
                    infoMap.put(field.getName(), field.get(null).toString());
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                } catch (Exception e) {
                    Log.e(TAG, "an error occured when collect crash info", e);
                }
            }

            try {
                // 清除多余的日志文件
                File dir = new File(this.logDirectory);
                if (dir.isDirectory()) {
                    // listFiles yields null on an I/O error, covered below; the array is not
                    // sorted here, so the order listFiles returns decides which files survive
                    // trimming.
                    File[] files = dir.listFiles(new CrashLogFilter());
                    if (files != null && files.length > 0) {
                        // Trimming starts only when more than maxLogCount .txt files exist. It
                        // then deletes every entry from index maxLogCount on: 5 files with
                        // maxLogCount 3 leave 3.
                        if (files.length > maxLogCount) {
                            for (int i = maxLogCount; i < files.length; i++) {
                                files[i].delete();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "limitAppLogCount - " + e.getMessage());
            }

            // Writes one key=value line per map entry, e.g. versionCode=5 then a newline; HashMap
            // iteration order decides the line order.
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry : (Iterable<Map.Entry<String, String>>) ((HashMap<String, String>) infoMap).entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("\n");
            }
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // Writes tr's trace, then walks getCause() and appends each cause's trace into the
            // same buffer.
            tr.printStackTrace(printWriter);
            Throwable cause = tr.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String stackTrace = writer.toString();

            String userId = SharepreferencesUtils.getUserInfo().getUserId();
            BugInfoBean bugInfo = new BugInfoBean();
            Context context2 = this.context;

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
            String hardware = Build.HARDWARE;
            String androidVersion = Build.VERSION.RELEASE;
            int sdkVersion = Build.VERSION.SDK_INT;
            DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();

            String deviceInfo = "Manufacturer: " + manufacturer + "\n"
                    + "Model: " + model + "\n"
                    + "Product: " + product + "\n"
                    + "Hardware: " + hardware + "\n"
                    + "Android Version: " + androidVersion + "\n"
                    + "SDK Version: " + sdkVersion + "\n"
                    + "Screen: " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels
                    + ", " + displayMetrics.densityDpi + "dpi\n";

            bugInfo.setDeviceInfo(deviceInfo);
            // Reads back the package step's entries; if that step failed both print as null,
            // otherwise e.g. "versionName = 1.2, versionCode = 5".
            String appversion = "versionName = " + infoMap.get("versionName") + ", versionCode = " + infoMap.get("versionCode");
            bugInfo.setAppVersion(appversion);
            // A null or empty user id is sent as 0; otherwise the stored string is parsed as a
            // decimal int.
            bugInfo.setUserId(!TextUtils.isEmpty(userId) ? Integer.parseInt(userId) : 0);
            bugInfo.setTimestamp(new Date().getTime());
            bugInfo.setLogContent(sb.toString());
            bugInfo.setStackTrace(stackTrace);
            bugInfo.toString();

            PublicInterface.INSTANCE.reportBug(context, bugInfo, new LazyActionInvoker(2));
        }

        try {
            // Holds the crashing thread for 2000 ms before the process is killed, giving anything
            // reportBug started on other threads that window to run; an interrupt only cuts the
            // wait short.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Log.e(TAG, "error : ", e);
        }
        // 退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public class CrashLogFilter implements FileFilter {
        @Override
        public final boolean accept(File file) {
            // The suffix test is case-sensitive, so names ending in .TXT are neither counted nor
            // deleted.
            if (file.getName().endsWith(".txt")) {
                return true;
            }
            return false;
        }
    }
}
