/*
 * Reports an uncaught throwable and then ends the process. It first puts app version and Build
 * fields into the shared crashInfo map, then turns that map into "key=value" lines and the
 * throwable into a stack trace. Both go into a BugInfoBean, which PublicInterface.reportBug sends.
 * The fields context, crashInfo and logDirPath are read without null checks, so they must be set
 * before a crash arrives. The order matters because saveErrorLog and collectCrashInfo read what
 * collectDeviceInfo stores.
 */
package om.im.happayandroid.bug;

import handler.PublicAsyncHttpResponseHandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import om.im.happayandroid.bean.BugInfoBean;
import om.im.happayandroid.http.PublicInterface;
import om.im.happayandroid.utils.SharepreferencesUtils;

/**
 * <p>
 * 捕捉全局未捕获异常的处理类，收集设备信息和异常堆栈后上传到服务器。
 * 主要用于线上记录异常操作.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    /**
     * 程序的Context对象
     */
    public Context context;
    /**
     * Raw map from info name to String value. Entries stay between calls, so a later
     * collectDeviceInfo overwrites keys of the same name rather than adding to them.
     */
    public HashMap crashInfo;
    /**
     * Receives only a null throwable. If it is null too, that call skips reporting and goes
     * straight to the sleep and process kill.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * 崩溃日志所在目录
     */
    public String logDirPath;

    /**
     * 捕获异常， 并处理! 上传收集到的崩溃日志.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        // With a null throwable and a default handler, the call is handed on and the method
        // returns without sleeping or killing the process itself.
        if (throwable == null) {
            if (defaultHandler != null) {
                // 如果用户没有处理则让系统默认的异常处理器来处理
                defaultHandler.uncaughtException(thread, throwable);
                return;
            }
        } else {
            // Must run before saveErrorLog and collectCrashInfo, since both read the versionName,
            // versionCode and Build entries this stores.
            collectDeviceInfo(context);
            // saveErrorLog builds a StringBuffer, so casting its Appendable result back to one
            // holds.
            StringBuffer log = (StringBuffer) saveErrorLog();

            String stackTrace = getStackTrace(throwable);
            BugInfoBean bugInfo = collectCrashInfo(stackTrace,log.toString());
            bugInfo.toString();
            reportCrash(bugInfo);
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Log.e("CrashHandler", "error : ", e);
        }
        //结束应用进程.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }


    /**
     * 收集应用版本信息和设备信息.
     */
    public void collectDeviceInfo(Context ctx) {
        // A failed package lookup is only logged. versionName and versionCode are then absent, and
        // collectCrashInfo prints them as null.
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null", so the value put in the map
                // is never a null reference.
                String versionName = null == pi.versionName ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                crashInfo.put("versionName", versionName);
                crashInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }

        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            // Reading a field with get(null) can fail, for example on an instance field or a null
            // value where toString throws. Each such failure is logged and skipped, and the loop
            // goes on.
            try {
                field.setAccessible(true);
                crashInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }

    }

    /**
     * 保存错误日志的函数; 最后,buffer包含收集到的全部信息.
     **/
    private Appendable saveErrorLog() {
        limitAppLogCount();//超出上限时删除多余的日志文件.
        StringBuffer buffer = new StringBuffer();
        // Each entry becomes one line, e.g. versionCode 42 gives "versionCode=42". HashMap gives
        // no fixed line order. The cast to String entries holds for the String values
        // collectDeviceInfo puts.
        for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) crashInfo
                .entrySet())) {
            String key = entry.getKey();
            String value = entry.getValue();
            buffer.append(key).append("=").append(value).append("\n");
        }
        return buffer;
    }

    /**
     * 获取异常及其所有cause的堆栈信息.
     */
    private String getStackTrace(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already writes the "Caused by" chain. The loop then also writes each
        // cause's full trace on its own, after the top-level one.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        return writer.toString();
    }

    /**
     * 上传到服务器.{@link PublicAsyncHttpResponseHandler}
     */
    private void reportCrash(BugInfoBean bugInfo) {
        PublicInterface.reportBug(context,bugInfo, new PublicAsyncHttpResponseHandler(1));
    }

    /**
     * 收集bug信息,比如用户id,上传时间，版本号等基本信息.
     */
    private BugInfoBean collectCrashInfo(String error, String log) {
        //设备信息.
        String userId = SharepreferencesUtils.getUserInfo().getUserId();
        // This local BugInfoBean shadows the map field of the same name, so the map is reached as
        // this.crashInfo below.
        BugInfoBean crashInfo = new BugInfoBean();
        Context context = this.context;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;

        // 获取屏幕分辨率等信息
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // 构建设备信息字符串
        String deviceInfo = "Manufacturer: " + manufacturer + "\n" +
                "Model: " + model + "\n" +
                "Product: " + product + "\n" +
                "Hardware: " + hardware + "\n" +
                "Android Version: " + release + "\n" +
                "SDK Version: " + sdkInt + "\n" +
                "Screen: " + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels +
                ", " + displayMetrics.densityDpi + "dpi" + "\n";
        // For example, a 1080x2340 screen at 440 dpi gives the line "Screen: 1080x2340, 440dpi".
        crashInfo.setDeviceInfo(deviceInfo);
        crashInfo.setAppVersion("versionName = "+ this.crashInfo.get("versionName") +", versionCode = "+ this.crashInfo.get("versionCode"));
        // An empty or null user id becomes 0. Any other text must parse as an int, or parseInt
        // throws NumberFormatException here.
        crashInfo.setUserId(!TextUtils.isEmpty(userId)?Integer.parseInt(userId):0);
        crashInfo.setTimestamp(new Date().getTime());
        crashInfo.setLogContent(log);
        crashInfo.setStackTrace(error);

        return crashInfo;
    }

    /**
     * 限制日志目录下的.txt文件数量, 超过上限时只保留 maxLogCount 个文件.
     */
    private void limitAppLogCount() {
        // Any exception, such as a null logDirPath making new File throw, is caught and logged, so
        // pruning can't abort the report.
        try {
            File fm = new File(logDirPath);
            if (fm.isDirectory()) {
                //filter, 获取 app_logs 出现 .txt后缀的文件.
                File[] appLogs = fm.listFiles(new CrashLogFilter());
                // listFiles returns null on an I/O error. That case and an empty directory both
                // leave nothing to delete.
                if (null != appLogs && appLogs.length > 0) {
                    // At or under the limit, e.g. 3 files with a limit of 3, nothing is deleted. A
                    // limit of 0 deletes every .txt file.
                    if (appLogs.length <= maxLogCount) {
                        return;
                    }
                    // Past the limit, every file from index maxLogCount on is deleted. For example,
                    // 5 files with a limit of 3 leave 3. listFiles has no set order, and delete
                    // results are ignored.
                    for (int i = maxLogCount; i < appLogs.length; i++) {
                        appLogs[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "limitAppLogCount - " + e.getMessage());
        }
    }

    /**
     * 崩溃日志过滤器；
     */
    public class CrashLogFilter implements FileFilter {
        @Override
        public final boolean accept(File pathname) {
            // Only the name's suffix is checked, case-sensitively. A directory named "x.txt"
            // passes, and "a.TXT" does not.
            if (pathname.getName().endsWith(".txt")) {
                return true;
            }
            return false;
        }
    }

    // 日志文件数量上限
    public int maxLogCount;

}// end class.
