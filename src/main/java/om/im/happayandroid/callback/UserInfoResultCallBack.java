/*
 * Callback that passes a UserInfo to onSuccess, or calls a no-argument onFailure.
 */
package om.im.happayandroid.callback;

import om.im.happayandroid.bean.UserInfo;

public interface UserInfoResultCallBack {
    void onSuccess(UserInfo userInfo);

    void onFailure();

}
