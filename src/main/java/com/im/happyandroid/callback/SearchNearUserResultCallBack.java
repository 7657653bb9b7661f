/*
 * Either delivers a list of NearUserBean results or signals that no user was found.
 */
package com.im.happyandroid.callback;

import com.im.happyandroid.bean.NearUserBean;

import java.util.ArrayList;

/**
 * 搜索附近用户
 */

public interface SearchNearUserResultCallBack {
    void onNearUsersLoaded(ArrayList<NearUserBean> usersList);

    void onUserNotFound();
}
