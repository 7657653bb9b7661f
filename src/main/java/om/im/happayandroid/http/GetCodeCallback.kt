/*
 * Handles the verification-code reply by parsing it with Gson as a FollowRequestBean. The class
 * holds no caller reference, so errors, cancellation, the response code and parse failures all
 * stay inside it.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.bean.FollowRequestBean

/**
 * 获取验证码
 */

class GetCodeCallback : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {

    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {

        try {
            val gson = Gson()
            val request = gson.fromJson(response, FollowRequestBean::class.java)

            if (request.code != 0) {

            } else {

            }
        } catch (e: Exception) {
            e.message
        }


    }
}
