package com.im.happyandroid.callback;

/**
 * 搜索附近用户
 */

public interface SearchNearUserResultCallBack {
}
