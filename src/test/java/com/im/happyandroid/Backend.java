package com.im.happyandroid;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.im.happyandroid.bean.UserInfo;
import com.im.happyandroid.utils.SharepreferencesUtils;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import om.im.happayandroid.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** Test support: the stand-in server the app is pointed at, a stored session, a wait that runs the main looper. */
public final class Backend {
    private Backend() {}

    private static final OkHttpClient HTTP = new OkHttpClient();
    /** the server start() started */
    private static StandInServer server;
    /** screens opened through open(), destroyed by stop() */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a fresh stand-in server and points the app's base URL (happy.baseUrl) at it. */
    public static StandInServer start() throws Exception {
        server = StandInServer.start();
        System.setProperty("happy.baseUrl", server.url());
        return server;
    }

    /** The server's answer {code, message, data} to a user's POST to happy/v1/path (name, value, ...), as its app would call it. */
    public static JsonObject call(JsonObject user, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        try (Response r = HTTP.newCall(new Request.Builder().url(server.url() + "happy/v1/" + path)
                .header("Authorization", user.get("token").getAsString()).post(form.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens a screen (created, started, resumed) that stop() destroys, so no screen of one test runs into the next. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Destroys a screen that open() opened, as leaving it does. */
    public static void close(Activity screen) {
        for (ActivityController<?> c : opened) if (c.get() == screen && !screen.isDestroyed()) c.pause().stop().destroy();
    }

    /** Destroys the screens open() opened that are still alive, the latest first, and stops the server. */
    public static void stop(StandInServer server) throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        server.stop();
    }

    /** Stores a server user's session as sign-in does: its token, and user info with its id. */
    public static void signIn(JsonObject user) {
        SharepreferencesUtils.putString("TOKEN", user.get("token").getAsString());
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        SharepreferencesUtils.saveUserInfo(info);
    }

    /** The text of the app's latest toast (ToastUtil shows its own view), or null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast_message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (network callbacks arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
