/*
 * Parses a nearby-user search response. Code 0 hands data.list to onNearUsersLoaded, while a
 * nonzero code, a parse exception or a network error all call onUserNotFound.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.NearUserRequestBean
import com.im.happyandroid.callback.SearchNearUserResultCallBack
import com.tamic.novate.callback.RxStringCallback

class SearchUserCallback(
    private val listener: SearchNearUserResultCallBack
) : RxStringCallback() {

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        listener.onUserNotFound()
    }

    override fun onNext(tag: Any?, value: String?) {
        try {
            val requestBean = Gson().fromJson(value, NearUserRequestBean::class.java)
            if (requestBean.code == 0) {
                listener.onNearUsersLoaded(requestBean.data.list)
            } else {
                listener.onUserNotFound()
            }
        } catch (e: Exception) {
            listener.onUserNotFound()
        }
    }

    /**
     * Cancellation is ignored, so neither listener method runs for a cancelled request.
     */
    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {}
}
