/*
 * Single-method callback that reports success through onSuccess, passing no data.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 *：公开接口
 **/
public interface PublicInterfaceResultCallBack {
    void onSuccess();
}
