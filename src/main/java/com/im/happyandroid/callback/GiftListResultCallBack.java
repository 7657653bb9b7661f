package com.im.happyandroid.callback;

/**
 * Declares no methods, so implementing it requires nothing of a class.
 */
public interface GiftListResultCallBack {
}
