/*
 * Parses a version-check reply into an UpdateInfoResponse and passes its data to the
 * BooleanCallback when the code is 0. Every failure passes null instead. Only a nonzero code also
 * shows the server's message as a toast, so a transport error or an unparsable reply fails
 * silently.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.model.BooleanCallback
import om.im.happayandroid.utils.ToastUtil
import om.im.happayandroid.version.UpdateInfoResponse

class VersionCheckResponseCallback(val callback: BooleanCallback, val activity: BaseActivity) : CommonRxStringCallback() {
  override fun onError(o: Any?, e: Throwable?) {
    callback.invoke(null)
  }

  override fun onNext(o: Any?, response: String?) {
    try {
        var result = Gson().fromJson(response, UpdateInfoResponse::class.java)
        // A null or empty response makes Gson return null, which lands here.
        if (result == null) {
            callback.invoke(null)
        } else {
            if (result.code == 0) {
                callback.invoke(result.data)
            } else {
                // A nonzero code shows a toast and passes null, like the other failure paths.
                ToastUtil.showToast(activity, result.message.toString())
                callback.invoke(null)
            }
        }
    } catch (e: Exception) {
        callback.invoke(null)
    }
  }
}
