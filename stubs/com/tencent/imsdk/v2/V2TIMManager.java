/*
 * Stand-in for the Tencent IM SDK (V2TIM API), which can't be had here: only the members this app calls.
 * Conversations and messages live in the stand-in backend (standin.server.ImRoutes, paths happy/v1/tim/...),
 * reached over HTTP with OkHttp at the system property happy.baseUrl; the user sig is a token of that server.
 * While logged in, a background thread polls the server every second; listeners run on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    private static final int V2TIM_STATUS_LOGOUT = 3;

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final OkHttpClient HTTP = new OkHttpClient();
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-standin");
        t.setDaemon(true);
        return t;
    });
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private volatile String user;
    private volatile String sig;
    private volatile Thread poller;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppId, V2TIMSDKConfig config) {
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public String getLoginUser() {
        return user;
    }

    public int getLoginStatus() {
        return user != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Checks the sig against the server (it must be a token of userId), then starts the poll. */
    public void login(String userId, String userSig, V2TIMCallback callback) {
        IO.execute(() -> {
            JsonObject answer = call(userSig, "tim/sync");
            JsonObject state = answer.getAsJsonObject("data");
            if (state != null && !userId.equals(state.get("userId").getAsString())) {
                answer.addProperty("code", 401);
                answer.addProperty("message", "user sig of another user");
            } else if (state != null) {
                user = userId;
                sig = userSig;
                poll(userSig, state);
            }
            MAIN.post(answer(done(callback), answer));
        });
    }

    public void logout(V2TIMCallback callback) {
        user = null;
        sig = null;
        poller = null;
        MAIN.post(() -> done(callback).done(0, null, null));
    }

    /** Asks the server for news every second while this thread is the poller: new messages and conversation changes. */
    private void poll(String token, JsonObject state) {
        Thread thread = new Thread(() -> {
            long seq = state.get("seq").getAsLong();
            long total = state.get("total").getAsLong();
            Map<String, String> seen = new HashMap<>();
            for (JsonElement c : state.getAsJsonArray("conversations")) {
                seen.put(c.getAsJsonObject().get("conversationID").getAsString(), c.toString());
            }
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                JsonObject answer = call(token, "tim/sync", "after", String.valueOf(seq));
                if (poller != Thread.currentThread()) return;
                int code = answer.get("code").getAsInt();
                if (code == 401) {
                    user = null;
                    poller = null;
                    MAIN.post(() -> sdkListeners.forEach(V2TIMSDKListener::onUserSigExpired));
                    return;
                }
                if (code != 0) continue;
                JsonObject now = answer.getAsJsonObject("data");
                seq = now.get("seq").getAsLong();
                List<V2TIMMessage> messages = V2TIMMessage.list(now.get("messages"));
                List<V2TIMConversation> added = new ArrayList<>();
                List<V2TIMConversation> changed = new ArrayList<>();
                for (JsonElement c : now.getAsJsonArray("conversations")) {
                    String id = c.getAsJsonObject().get("conversationID").getAsString();
                    String json = seen.put(id, c.toString());
                    if (!c.toString().equals(json)) (json == null ? added : changed).add(new V2TIMConversation(c.getAsJsonObject()));
                }
                long newTotal = now.get("total").getAsLong();
                boolean totalChanged = newTotal != total;
                total = newTotal;
                MAIN.post(() -> {
                    for (V2TIMMessage m : messages) MESSAGE_MANAGER.listeners.forEach(l -> l.onRecvNewMessage(m));
                    for (V2TIMConversationListener l : CONVERSATION_MANAGER.listeners) {
                        if (!added.isEmpty()) l.onNewConversation(added);
                        if (!changed.isEmpty()) l.onConversationChanged(changed);
                        if (totalChanged) l.onTotalUnreadMessageCountChanged(newTotal);
                    }
                });
            }
        }, "im-standin-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    interface Done {
        void done(int code, String message, JsonElement data);
    }

    private static Runnable answer(Done done, JsonObject answer) {
        JsonElement message = answer.get("message");
        return () -> done.done(answer.get("code").getAsInt(), message == null ? null : message.getAsString(), answer.get("data"));
    }

    static Done done(V2TIMCallback callback) {
        return (code, message, data) -> {
            if (callback == null) return;
            if (code == 0) callback.onSuccess();
            else callback.onError(code, message);
        };
    }

    static <T> Done done(V2TIMValueCallback<T> callback, Function<JsonElement, T> value) {
        return (code, message, data) -> {
            if (callback == null) return;
            if (code == 0) callback.onSuccess(value.apply(data));
            else callback.onError(code, message);
        };
    }

    /** Calls a server path (name, value, ...) off the main thread; the answer goes to done on the main thread. */
    static void request(Done done, String path, String... params) {
        IO.execute(() -> MAIN.post(answer(done, call(INSTANCE.sig, path, params))));
    }

    /** The server's {code, message, data} answer; code -1 when the server can't be reached. */
    private static JsonObject call(String token, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        HttpUrl base = HttpUrl.get(System.getProperty("happy.baseUrl", "https://im-app.example/"));
        Request request = new Request.Builder().url(base.resolve("happy/v1/" + path))
                .header("Authorization", String.valueOf(token)).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -1);
            error.addProperty("message", String.valueOf(e.getMessage()));
            return error;
        }
    }
}
