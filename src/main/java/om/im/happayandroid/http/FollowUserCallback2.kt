/*
 * Reports a follow-user request to a FollowListener. onSuccess needs both code 0 and a true
 * data.isStatus in the parsed FollowRequestBean. Errors, parse failures and any other reply call
 * onFailure, and a cancelled request calls neither.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.bean.FollowRequestBean
import om.im.happayandroid.model.FollowListener

/**
 * 关注用户
 */

class FollowUserCallback2(val listener: FollowListener) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        listener.onFailure()
    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {
        val result = listener

        try {
            val gson = Gson()
            val request = gson.fromJson(response, FollowRequestBean::class.java)
            // When code is 0 but data is missing, reading isStatus throws and the catch turns it
            // into onFailure.
            if (request.code != 0 || !request.data.isStatus) {
                result.onFailure()
            } else {
                result.onSuccess()
            }
        } catch (e: Exception) {
            listener.onFailure()
        }


    }
}
