/*
 * Ends a bug-report request by invoking the caller's no-argument callback exactly once on every
 * path: error, empty body, any response code or a parse failure. Callers learn only that the
 * request ended, not whether the report was accepted.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.base.BaseRequest
import om.im.happayandroid.callback.CommonRxStringCallback

/**
 * 异常上报
 */

class BugReportCallback(val callback: () -> Unit): CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        e?.message?.let {

        }
        callback.invoke()
    }

    override fun onNext(tag: Any?, response: String?) {
        // A null or empty body returns early, before Gson is reached, so the callback still runs
        // only once.
        if ((response == null) || (response.isEmpty())) {
            callback.invoke()
            return
        }

        try {
            val gson = Gson()
            val request = gson.fromJson(response, BaseRequest::class.java)

            if (request.code != 0) {
                request.code
                request.message
                callback.invoke()
                return
            } else {
                callback.invoke()
                return
            }
        } catch (e: Exception) {
            e.message
            callback.invoke()
        }


    }
}
