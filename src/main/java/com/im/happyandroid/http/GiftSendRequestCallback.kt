/*
 * Handles a gift-send response for a screen: it hides the loading indicator on either outcome,
 * then routes failures to onResult with a message and code and success to onFinish with the parsed
 * data. Failures that carry no server code use -1.
 */
package com.im.happyandroid.http

import app.chat.GiftChatCallback
import app.chat.GiftSendCallback
import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftSendBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class GiftSendRequestCallback(
    private val activity: BaseActivity,
    private val onResult: GiftChatCallback,
    private val onFinish: GiftSendCallback
) :
    CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        activity.hideLoading()
        onResult.invoke(e?.message, -1)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        // Hides loading before parsing, so the indicator is cleared even when parsing throws.
        activity.hideLoading()
        try {
            var bean = Gson().fromJson(json, GiftSendBean::class.java)
            if (bean == null) {
                onResult.invoke("礼物发送失败", -1)
            } else if (bean.code != 0) {
                onResult.invoke(bean.message, bean.code)
                bean.code
                bean.message
            } else {
                //礼物发动完成回调
                onFinish.invoke(bean.data)
            }
        } catch (e: Exception) {
            onResult.invoke(e.message, -1)
            e.message
        }
    }
}
