package com.im.happyandroid.callback;

/**
 * 获取会话列表
 */

public interface SessionListResultallBack {
}
