/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Request;
import okhttp3.Response;

/** An element: the message content the app sent to happy/v1/tim/send (JSON, or the custom data as is). */
public class V2TIMElem {
    final String content;

    V2TIMElem(String content) {
        this.content = content;
    }

    String field(String name) {
        return V2TIMMessage.string(JsonParser.parseString(content).getAsJsonObject(), name);
    }

    int number(String name) {
        String value = field(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The last part of a URL path, which the app uses as a local file name. */
    static String fileName(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }

    /** Fetches url into the file path off the main thread. */
    static void download(String url, String path, V2TIMDownloadCallback callback) {
        V2TIMManager.IO.execute(() -> {
            try (Response response = V2TIMManager.HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
                File file = new File(path);
                file.getParentFile().mkdirs();
                long size = Files.copy(response.body().byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                V2TIMManager.MAIN.post(() -> {
                    callback.onProgress(new V2ProgressInfo(size, size));
                    callback.onSuccess();
                });
            } catch (Exception e) {
                V2TIMManager.MAIN.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
            }
        });
    }

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
