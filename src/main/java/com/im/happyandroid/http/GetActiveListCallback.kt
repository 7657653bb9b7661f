/*
 * Delivers the server's activity list to successCallback, or an error string to errorCallback. A
 * non-zero code is shown as a toast that combines message and code, while errorCallback gets only
 * the bare message. Transport errors and exceptions send message text alone; cancellation is
 * ignored.
 */
package com.im.happyandroid.http

import app.callback.CallbackDispatcher
import com.google.gson.Gson
import com.im.happyandroid.bean.ActiveBean
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

/**
 * 获取活跃用户列表回调
 */
class GetActiveListCallback(private val errorCallback: CallbackDispatcher, private val activity: ActiveManagerActivity, private val successCallback: CallbackDispatcher) : RxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        val errorMsg = e?.message.toString()

        errorCallback.invoke(errorMsg)
    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    /**
     * 成功操作
     */
    override fun onNext(tag: Any?, responseString: String?) {
        try {
            val activeBean = Gson().fromJson(
                responseString,
                ActiveBean::class.java
            )
            if (activeBean == null) {
                errorCallback.invoke("activeBean is null")
                return
            }
            if (activeBean.code != 0) {
                // For example, message "busy" with code 3 shows the toast "busy:3", while
                // errorCallback receives "busy".
                var errorMsg = "${activeBean.message}:${activeBean.code}"
                ToastUtil.showTextToastOnUi(activity, errorMsg);
                // 后端返回错误，提示错误
                errorCallback.invoke(activeBean.message.toString())
                return
            }
            // No check is made on data here; whatever Gson produced for that field is passed on
            // unchanged.
            successCallback.invoke(activeBean.data)
        } catch (ex: Exception) {
            var errorMsg = "Exception:${ex.message}"

            // This also catches exceptions thrown by successCallback, which are then reported as
            // errors.
            errorCallback.invoke(errorMsg)
        }
    }

}
