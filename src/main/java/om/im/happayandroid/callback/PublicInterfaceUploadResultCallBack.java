/*
 * Callback that passes an uploaded file's URL to onUploaded, plus a no-argument onSuccess.
 */
package om.im.happayandroid.callback;

/**
 *<p>
 *：公开接口
 **/
public interface PublicInterfaceUploadResultCallBack {
    void onUploaded(String fileUrl);

    void onSuccess();
}
