/*
 * Parses a reply as a FollowRequestBean and checks its code, yet the code does not change the
 * outcome. Both branches throw, and the catch intercepts those throws and throws again. onError
 * throws too, and only cancellation returns quietly.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.FollowRequestBean
import com.tamic.novate.callback.RxStringCallback

// No receiver is attached to this callback, so every result path ends in a NullPointerException.
class GetCodeCallback : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        throw NullPointerException()
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val bean = Gson().fromJson(s, FollowRequestBean::class.java)
            if (bean.code == 0) {
                throw NullPointerException()
            }
            throw NullPointerException()
        } catch (e: Exception) {
            throw NullPointerException()
        }

    }

    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {
    }
}
