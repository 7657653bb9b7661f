// Stand-in for Novate (com.tamic.novate): only the members this app calls.
// OkHttp does the requests; callbacks run on the Android main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.callback.RxStringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Novate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;

    private Novate(Builder builder) {
        client = builder.client.build();
        baseUrl = HttpUrl.get(builder.baseUrl);
        headers = builder.headers;
    }

    /** GET baseUrl + url with params as the query. */
    public void rxGet(String url, Map<String, Object> params, RxStringCallback callback) {
        HttpUrl.Builder query = baseUrl.resolve(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        execute(url, new Request.Builder().url(query.build()), callback);
    }

    /** POST baseUrl + url with params as form fields. */
    public void rxPost(String url, Map<String, Object> params, RxStringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        execute(url, new Request.Builder().url(baseUrl.resolve(url)).post(form.build()), callback);
    }

    private void execute(Object tag, Request.Builder request, RxStringCallback callback) {
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getValue() != null) request.header(h.getKey(), h.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(tag, new Throwable(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String text = body.string();
                    MAIN.post(() -> callback.onNext(tag, call, text));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public static final class Builder {
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();
        private final Map<String, String> headers = new HashMap<>();
        private String baseUrl;

        public Builder(Context context) {
        }

        public Builder connectTimeout(int seconds) {
            client.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder writeTimeout(int seconds) {
            client.writeTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            client.addInterceptor(interceptor);
            return this;
        }

        public Builder addHeader(Map<String, String> map) {
            headers.putAll(map);
            return this;
        }

        /** No response cache here. */
        public Builder addCache(boolean cache) {
            return this;
        }

        /** No logging here. */
        public Builder addLog(boolean log) {
            return this;
        }

        /** No cookie store here. */
        public Builder addCookie(boolean cookie) {
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
