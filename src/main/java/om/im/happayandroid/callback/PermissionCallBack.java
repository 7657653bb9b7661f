/*
 * Callback with two outcomes, onGranted or onDenied, neither taking arguments.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 * 用户应用权限回调接口
 **/
public interface PermissionCallBack {
    void onGranted();

    void onDenied();
}
