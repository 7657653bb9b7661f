/*
 * Single-method callback that delivers one int result through onResult.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 *返回值为int的回调接口
 **/
public interface ResultIntCallBack {
    public void onResult(int val);
}
