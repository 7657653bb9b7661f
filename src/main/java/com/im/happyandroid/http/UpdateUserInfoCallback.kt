/*
 * Handles an update-user-info response. Code 0 calls the listener's onSuccess, and a nonzero code
 * shows the server's message as a toast on the UI thread. A parse exception or network error shows
 * the request_exception string, so only success ever reaches the listener.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.R

class UpdateUserInfoCallback(
    private val activity: BaseActivity,
    private val callBack: PublicInterfaceResultCallBack
) : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        ToastUtil.showResToastOnUi(activity, R.string.request_exception)
    }

    override fun onNext(tag: Any?, value: String?) {
        val listener = callBack
        val context = activity

        try {
            // Only code and message are read, so the generic BaseRequest shape is enough here.
            val requestBean = Gson().fromJson(value, BaseRequest::class.java)
            if (requestBean.code == 0) {
                listener.onSuccess()
            } else {
                ToastUtil.showTextToastOnUi(context, requestBean.message)
            }
        } catch (e: Exception) {
            ToastUtil.showResToastOnUi(context, R.string.request_exception)
        }
    }

    /**
     * A cancelled request shows no toast and does not call the listener.
     */
    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {
    }
}
