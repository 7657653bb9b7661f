/*
 * Single no-argument success callback; no failure path is declared here.
 */
package com.im.happyandroid.callback;

public interface PublicInterfaceResultCallBack {

    void onSuccess();
}
