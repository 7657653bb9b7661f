/*
 * Parses an activity-list response as an ActiveBean and forwards its data to successCallback when
 * the code is 0. A null parse, a nonzero code, a parse exception or a network error each send a
 * text message to errorCallback. A nonzero code also shows a toast of the message joined to the
 * code, for example "busy:3". Cancellation is ignored.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

import callbacks.ChainedCallback

import om.im.happayandroid.bean.ActiveBean
import om.im.happayandroid.ui.user.ActiveManagerActivity
import om.im.happayandroid.utils.ToastUtil

class GetActiveListCallback internal constructor(
    private val errorCallback: ChainedCallback,
    private val activity: ActiveManagerActivity,
    private val successCallback: ChainedCallback
) : RxStringCallback() {
    override fun onNext(tag: Any?, string: String?) {
        try {
            val activeBean = Gson().fromJson(string, ActiveBean::class.java)
            if (activeBean == null) {
                errorCallback("activeBean is null")
                return
            }
            if (activeBean.code != 0) {
                ToastUtil.d(activity, activeBean.message + ":" + activeBean.code)
                errorCallback(activeBean.message.toString())
                return
            }
            successCallback(activeBean.data)
        } catch (e: Exception) {
            errorCallback("Exception:" + e.message)
        }
    }

    override fun onError(tag: Any?, e: Throwable?) {
        // A null throwable or message is passed on as the text "null".
        val message = e?.message.toString()
        errorCallback(message)
    }

    override fun onCancel(tag: Any?, e: Throwable?) {}
}
