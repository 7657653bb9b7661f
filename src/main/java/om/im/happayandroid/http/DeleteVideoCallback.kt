/*
 * Reduces the video-delete reply to a single Boolean: true only when the body parses as a
 * BaseRequest with code 0, and false for transport errors and every other body.
 */
package om.im.happayandroid.http

import N.BooleanCallback
import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.base.BaseRequest
import om.im.happayandroid.callback.CommonRxStringCallback

/**
 * 删除视频
 */

class DeleteVideoCallback (val callback: BooleanCallback): CommonRxStringCallback()  {

    override fun onError(tag: Any?, e: Throwable?) {
        callback.invoke(false)
    }

    override fun onNext(tag: Any?, response: String?) {
        val gson = Gson()
        // A body that cannot be parsed is treated as a failed result.
        val request: BaseRequest? = try {
            gson.fromJson(response, BaseRequest::class.java)
        } catch (e: Exception) {
            null
        }

        // Gson returns null for a null or empty body, so those cases also fall to false here.
        if (request?.code == 0) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
