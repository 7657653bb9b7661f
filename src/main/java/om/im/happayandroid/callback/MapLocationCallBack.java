package om.im.happayandroid.callback;

/**
 *<p>
 *地图定位之后的回调
 **/
public interface MapLocationCallBack {
}
