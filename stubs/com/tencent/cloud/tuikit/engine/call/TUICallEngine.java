/*
 * Stand-in for the TUICallEngine SDK: only the members this app calls. No media: see TUICallKit.
 * The outcome of a call follows the callee as the stand-in server knows it (happy/v1/user/online/batch at the
 * system property happy.baseUrl, asked with TUILogin's sig): a callee signed in to IM answers and hangs up after
 * happy.callSeconds (default 10); one who is not leaves the call unanswered for the call's wait, happy.callTimeout
 * seconds (default 30).
 */
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TUICallEngine {
    private static final TUICallEngine INSTANCE = new TUICallEngine();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TUICallObserver> observers = new CopyOnWriteArrayList<>();

    public static TUICallEngine createInstance(Context context) {
        return INSTANCE;
    }

    public void addObserver(TUICallObserver observer) {
        observers.addIfAbsent(observer);
    }

    /** Asks the server whether a callee is signed in to IM, then reports the call to the observers on the main thread. */
    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        String callId = UUID.randomUUID().toString();
        String callee = userIdList.get(0);
        HttpUrl base = HttpUrl.get(System.getProperty("happy.baseUrl", "https://im-app.example/"));
        Request request = new Request.Builder().url(base.resolve("happy/v1/user/online/batch"))
                .header("Authorization", String.valueOf(TUILogin.getUserSig()))
                .post(new FormBody.Builder().add("userIds", String.join(",", userIdList)).build()).build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> notAnswered(callId, mediaType, callee));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean online = false;
                try (response) {
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (answer.get("code").getAsInt() == 0) {
                        for (JsonElement user : answer.getAsJsonObject("data").getAsJsonArray("list")) {
                            online |= user.getAsJsonObject().get("online").getAsBoolean();
                        }
                    }
                } catch (RuntimeException e) {
                    // not the server's answer: nobody is known to be signed in
                }
                boolean answered = online;
                main.post(() -> {
                    if (answered) answered(callId, mediaType, callee);
                    else notAnswered(callId, mediaType, callee);
                });
            }
        });
    }

    private static long millis(String secondsProperty, long byDefault) {
        return Long.getLong(secondsProperty, byDefault) * 1000;
    }

    private void answered(String callId, TUICallDefine.MediaType mediaType, String callee) {
        long begin = SystemClock.elapsedRealtime();
        for (TUICallObserver o : observers) o.onUserJoin(callee);
        for (TUICallObserver o : observers) o.onCallBegin(callId, mediaType, null);
        main.postDelayed(() -> {
            long totalTime = (SystemClock.elapsedRealtime() - begin) / 1000;
            for (TUICallObserver o : observers) o.onUserLeave(callee);
            for (TUICallObserver o : observers) o.onCallEnd(callId, mediaType, TUICallDefine.CallEndReason.HANGUP, callee, totalTime, null);
        }, millis("happy.callSeconds", 10));
    }

    private void notAnswered(String callId, TUICallDefine.MediaType mediaType, String callee) {
        main.postDelayed(() -> {
            for (TUICallObserver o : observers) o.onUserNoResponse(callee);
            for (TUICallObserver o : observers) o.onCallNotConnected(callId, mediaType, TUICallDefine.CallEndReason.NO_RESPONSE, callee, null);
        }, millis("happy.callTimeout", 30));
    }
}
