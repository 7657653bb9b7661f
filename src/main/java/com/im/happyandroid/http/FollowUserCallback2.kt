/*
 * Tells a FollowUserListener whether a follow request took effect. Success needs both code 0 and
 * data.isStatus true; anything else, a network error or a parse failure calls onFollowFailed. It
 * extends RxStringCallback directly rather than CommonRxStringCallback, and cancellation is
 * ignored.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.FollowRequestBean
import com.im.happyandroid.model.FollowUserListener
import com.tamic.novate.callback.RxStringCallback

class FollowUserCallback2(val listener: FollowUserListener) : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        listener.onFollowFailed()
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val bean = Gson().fromJson(s, FollowRequestBean::class.java)

            if (bean.code == 0 && bean.data.isStatus) {
                listener.onSuccess()
            } else {
                listener.onFollowFailed()
            }
        } catch (e: Exception) {
            listener.onFollowFailed()
        }

    }

    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {
    }
}
