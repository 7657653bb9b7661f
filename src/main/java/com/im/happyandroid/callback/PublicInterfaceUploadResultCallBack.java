package com.im.happyandroid.callback;

public interface PublicInterfaceUploadResultCallBack {

    /**
     * A failed upload carries no data; a successful one carries the uploaded file's url.
     */
    void onFailure();

    void onSuccess(String url);
}
