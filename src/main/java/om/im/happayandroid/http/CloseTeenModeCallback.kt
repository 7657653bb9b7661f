/*
 * Maps the teen-mode close reply onto two callbacks. Only a parsed TeenModeBean with code 0 calls
 * successCallback. Errors, other codes and parse failures all call failCallback, so each error or
 * reply runs exactly one of them.
 */
package om.im.happayandroid.http

import V.VoidCallback
import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.TeenModeBean
import om.im.happayandroid.callback.CommonRxStringCallback

/**
 * 关闭青少年模式
 */

class CloseTeenModeCallback(val successCallback: VoidCallback, val failCallback: VoidCallback): CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        failCallback.invoke()
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            val gson = Gson()
            val request: TeenModeBean = gson.fromJson(response, TeenModeBean::class.java)

            if (request.code == 0) {
                successCallback.invoke()
            } else {
                failCallback.invoke()
            }
        } catch (e: Exception) {
            failCallback.invoke()
        }


    }
}
