/*
 * Builds form maps for three server calls (sending a chat message, sending a gift and filing a
 * complaint) and posts each through NovateUtils.getInstanceAddHeader(activity).rxPost. sendMessage
 * parses its own reply in an inline callback, while sendGift and complaint delegate to
 * GiftSendRequestCallback and ComplaintCallback. The methods return Unit, so outcomes reach
 * callers only through the callbacks.
 */
package com.im.happyandroid.http

import app.callback.CallbackDispatcher
import app.chat.GiftChatCallback
import app.chat.GiftSendCallback
import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.TIMMessageBean
import com.im.happyandroid.bean.TIMMsgBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable
import java.util.LinkedHashMap

object TIMInterface {

    /**
     * Posts a message with syncOther fixed at 1. On code 0, onSuccess gets the parsed message.
     * Every failure calls onFail, which defaults to a no-op: a null parse passes null and shows no
     * toast, and the other failures also show a toast on activity.
     */
    fun sendMessage(
        activity: BaseActivity,
        toUserId: String,
        msgType: String,
        content: String,
        onSuccess: (TIMMessageBean) -> Any?,
        onFail: (String?) -> Any? = { }
    ) {
        // LinkedHashMap keeps the fields in insertion order.
        val input = LinkedHashMap<String, Any>()
        input["toUserId"] = toUserId
        input["msgType"] = msgType
        input["content"] = content
        input["syncOther"] = 1
        NovateUtils.getInstanceAddHeader(activity).rxPost(
            "happy/v1/tim/send",
            input,
            object : CommonRxStringCallback() {
                override fun onError(tag: Any?, e: Throwable?) {
                    onFail.invoke(e?.message)
                    ToastUtil.showTextToastOnUi(activity, e?.message.toString())
                    e?.message
                }

                override fun onNext(tag: Any?, json: String?) {
                    try {
                        val bean = Gson().fromJson(json, TIMMsgBean::class.java)
                        if (bean == null) {
                            onFail.invoke(null)
                        } else if (bean.code != 0) {
                            onFail.invoke(bean.message)
                            ToastUtil.showTextToastOnUi(activity, bean.message)
                            bean.code
                            bean.message
                        } else {
                            val message = bean.data
                            onSuccess.invoke(message)
                        }
                    } catch (e: Exception) {
                        // Also reached if onSuccess throws, so onFail can follow a success
                        // callback.
                        onFail.invoke(e.message)
                        ToastUtil.showTextToastOnUi(activity, e.message.toString())
                        e.message
                    }
                }
            })
    }

    /** Sends quantity of a gift; a failure goes to onFail with its code (500: the balance is too low). */
    fun sendGift(activity: BaseActivity, receiverId: String, giftId: Int, quantity: Int, onSuccess: GiftSendCallback, onFail: GiftChatCallback) {
        val input = LinkedHashMap<String, Any>()
        input["receiverId"] = receiverId
        input["giftId"] = giftId
        input["quantity"] = quantity
        // Argument order matters: GiftSendRequestCallback takes the failure callback second and
        // the success callback third, the reverse of this method's parameters.
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/gift/send", input, GiftSendRequestCallback(activity, onFail, onSuccess))
    }

    /** Reports userId for reason; the answer is shown on the report screen, which closes on success. */
    fun complaint(activity: ReportActivity, userId: String, reason: String) {
        val input = LinkedHashMap<String, Any>()
        input["userId"] = userId
        input["reason"] = reason
        // ComplaintCallback's Boolean result goes to a CallbackDispatcher built from this screen
        // and the value 18.
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/social/complaint", input, ComplaintCallback(CallbackDispatcher(activity, 18)))
    }
}
