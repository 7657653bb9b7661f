/*
 * Delivers a single String value to the implementer through onResult.
 */
package com.im.happyandroid.callback;

/**
 * String回调
 */

public interface ResultStrCallBack {

    void onResult(String str);
}
