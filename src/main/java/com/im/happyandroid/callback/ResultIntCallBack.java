/*
 * Delivers a single int value to the implementer through onResult.
 */
package com.im.happyandroid.callback;

/**
 * int回调
 */

public interface ResultIntCallBack {

    void onResult(int money);
}
