/*
 * Single-method callback that delivers one String result through onResult.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 *返回值为String的回调接口
 **/
public interface ResultStrCallBack {
    public void onResult(String str);
}
