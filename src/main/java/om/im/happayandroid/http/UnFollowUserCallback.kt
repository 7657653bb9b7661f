/*
 * Maps an unfollow-user response to a Boolean result. successCallback gets true only when the
 * parsed FollowRequestBean has code 0 and data.isStatus is true. Any other outcome sends false to
 * failureCallback, including a nonzero code, a false status, a network error or a parse exception.
 * The raw body is logged at verbose level first.
 */
package om.im.happayandroid.http

import android.util.Log

import com.google.gson.Gson
import com.tamic.novate.Throwable

import om.im.happayandroid.bean.FollowRequestBean
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.model.BooleanCallback

@Suppress("NAME_SHADOWING")
class UnFollowUserCallback internal constructor(
    private val failureCallback: BooleanCallback,
    private val successCallback: BooleanCallback
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        failureCallback(false)
    }
    override fun onNext(tag: Any?, string: String?) {
        val failureCallback = failureCallback
        val successCallback2 = successCallback
        try {
            Log.v("HAPPY_IM_TAG", string.toString())
            // For a null or empty body Gson returns null, so reading code throws and the catch
            // reports false.
            val baseRequest = Gson().fromJson(string, FollowRequestBean::class.java)
            if (baseRequest.code == 0 && baseRequest.data.isStatus) {
                successCallback2(true)
            } else {
                failureCallback(false)
            }
        } catch (e: Exception) {
            failureCallback(false)
        }
    }
}
