package om.im.happayandroid.callback;

/**
 *<p>
 *搜索附近的人的回调
 **/
public interface SearchNearUserResultCallBack {

}
