/*
 * Handles the reply to a gift send. It hides the activity's loading indicator, then routes the
 * parsed result to one of two callbacks. Success passes the GiftSendBean data. Failures pass a
 * message and a code, where -1 marks local or transport failures and other values are the server's
 * own code.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import listeners.GiftCallback
import listeners.RecommendCallback
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.GiftSendBean
import om.im.happayandroid.callback.CommonRxStringCallback

class SendGiftCallback(
    val activity: BaseActivity,
    val failCallback: GiftCallback,
    val successCallback: RecommendCallback
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        activity.dismissLoading()
        failCallback.invoke(e?.message, -1)
    }

    override fun onNext(tag: Any?, response: String?) {
        // Loading is dismissed before parsing, so it closes even when parsing throws.
        activity.dismissLoading()
        try {
            val result = Gson().fromJson(response, GiftSendBean::class.java)
            if (result == null) {
                failCallback.invoke("礼物发送失败", -1)
            } else {
                if (result.code == 0) {
                    successCallback.invoke(result.data)
                } else {
                    failCallback.invoke(result.message, result.code)
                }
            }
        } catch (e: Exception) {
            failCallback.invoke(e.message, -1)
        }
    }
}
