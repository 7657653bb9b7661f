/*
 * Turns the unfollow HTTP result into a boolean for one of two CallbackForwarder targets. true
 * goes to successCallback only when code is 0 and data.isStatus is set. false goes to
 * failureCallback on any other code or status, a transport error, or an exception while parsing or
 * reading the body.
 */
package com.im.happyandroid.http

import android.util.Log
import com.google.gson.Gson
import com.im.happyandroid.bean.FollowRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.CallbackForwarder
import com.tamic.novate.Throwable

/**
 * 取关用户
 */
class UnFollowUserCallback(private val failureCallback: CallbackForwarder, private val successCallback: CallbackForwarder) : CommonRxStringCallback() {


    override fun onError(tag: Any?, e: Throwable?) {
        failureCallback.invoke(false)

        e?.message
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            // The raw body is logged before parsing, so it is recorded even when parsing then
            // fails.
            Log.v("HAPPY_IM_TAG", s.toString())
            val baseRequest = Gson().fromJson(s, FollowRequestBean::class.java)
            if (baseRequest.code == 0 && baseRequest.data.isStatus) {
                successCallback.invoke(true)
            } else {
                failureCallback.invoke(false)

                baseRequest.message
                baseRequest.code
            }
        } catch (ex: Exception) {
            // An exception thrown by successCallback also lands here, so failureCallback can
            // follow a success call.
            failureCallback.invoke(false)

            ex.message
        }
    }

}
