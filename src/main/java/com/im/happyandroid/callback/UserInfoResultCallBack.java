/*
 * Success carries a UserInfo object, while failure carries no data at all.
 */
package com.im.happyandroid.callback;

import com.im.happyandroid.bean.UserInfo;

/**
 * 获取用户信息的回调
 */

public interface UserInfoResultCallBack {

    void onSuccess(UserInfo userInfo);

    void onFailure();
}
