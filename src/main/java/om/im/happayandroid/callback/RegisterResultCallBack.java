/*
 * Callback with three no-argument outcomes: onSuccess, onFailure and onError.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 *用户注册之后的回调函数
 **/
public interface RegisterResultCallBack {
    void onSuccess();

    void onFailure();

    void onError();
}
