package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.TIMMessageBean
import com.im.happyandroid.bean.TIMMsgBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable
import java.util.LinkedHashMap

/**
 * Failures go to onFail and are also shown as a toast, except a null parse result, which calls
 * onFail(null) with no toast.
 */
object TIMInterface {

    fun sendMessage(
        activity: BaseActivity,
        toUserId: String,
        msgType: String,
        content: String,
        onSuccess: (TIMMessageBean) -> Any?,
        onFail: (String?) -> Any? = { }
    ) {
        // LinkedHashMap keeps the parameters in the order they are put.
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
                        // Gson returns null for a null or empty json string, which the branch
                        // below handles.
                        val bean = Gson().fromJson(json, TIMMsgBean::class.java)
                        if (bean == null) {
                            onFail.invoke(null)
                        } else if (bean.code != 0) {
                            onFail.invoke(bean.message)
                            ToastUtil.showTextToastOnUi(activity, bean.message)
                            bean.code
                            bean.message
                        } else {
                            // data comes from Gson and may be null if the field is absent from the
                            // response.
                            val message = bean.data
                            onSuccess.invoke(message)
                        }
                    } catch (e: Exception) {
                        onFail.invoke(e.message)
                        ToastUtil.showTextToastOnUi(activity, e.message.toString())
                        e.message
                    }
                }
            })
    }
}
