/*
 * Three separate no-argument outcomes: implementers must handle success, failure and error.
 */
package com.im.happyandroid.callback;

public interface RegisterResultCallBack {

    void onSuccess();

    void onFailure();

    void onError();
}
