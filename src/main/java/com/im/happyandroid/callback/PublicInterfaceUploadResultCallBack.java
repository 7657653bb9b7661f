package com.im.happyandroid.callback;

public interface PublicInterfaceUploadResultCallBack {

    default void onSuccess() {
        onFailure();
    }

    /**
     * A failure carries one message string; success carries no data.
     */
    default void onFailure(String str) {
        onSuccess(str);
    }

    /**
     * The same answer under the names the chat uploads give it: onFailure() a failed upload,
     * onSuccess(url) the uploaded file's url. Implement one pair or the other.
     */
    default void onFailure() {
    }

    default void onSuccess(String url) {
    }
}
