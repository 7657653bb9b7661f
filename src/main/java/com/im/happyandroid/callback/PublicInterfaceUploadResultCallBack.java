package com.im.happyandroid.callback;

public interface PublicInterfaceUploadResultCallBack {

    void onSuccess();

    /**
     * A failure carries one message string; success carries no data.
     */
    void onFailure(String str);
}
