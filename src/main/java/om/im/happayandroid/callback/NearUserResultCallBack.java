package om.im.happayandroid.callback;

/**
 *<p>
 *请求附近的人的回调
 **/
public interface NearUserResultCallBack {
}
