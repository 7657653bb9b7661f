package com.im.happyandroid.callback;

/**
 * Receives the loaded gift list.
 */
public interface GiftListResultCallBack {
    void onGiftListLoaded(Object any);
}
