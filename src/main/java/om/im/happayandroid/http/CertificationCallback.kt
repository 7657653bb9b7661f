/*
 * Reports the result of a real-name verification request to a BlackListHelper as a code and
 * message pair.
 */
package om.im.happayandroid.http

import J.BlackListHelper
import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.TeenModeBean
import om.im.happayandroid.callback.CommonRxStringCallback

/**
 * 实名认证
 */

class CertificationCallback(val callback: BlackListHelper, val activity: BaseActivity): CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        // Errors and unparsable bodies both yield code -1 with the localized certification_fail
        // text from the activity's resources.
        callback.invoke(-1, activity.getString(R.string.certification_fail))

        e?.message?.let {

        }
    }

    override fun onNext(tag: Any?, response: String?) {
        val result = callback

        try {
            val gson = Gson()
            val request: TeenModeBean = gson.fromJson(response, TeenModeBean::class.java)

            // Any parsed code, zero or not, is passed on unchanged with the server message, so the
            // helper decides what counts as success.
            result.invoke(request.code, request.message)
        } catch (e: Exception) {
            e.message
            callback.invoke(-1, activity.getString(R.string.certification_fail))
        }


    }
}
