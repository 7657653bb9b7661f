/*
 * Declares an empty callback interface with no methods to implement.
 */
package om.im.happayandroid.callback;

public interface StringResultCallBack {

}
