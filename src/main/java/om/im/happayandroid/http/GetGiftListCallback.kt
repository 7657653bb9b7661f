/*
 * Passes the gift list from a parsed GiftRequestBean with code 0 to the model's callback lambda.
 * Errors, cancellation, other codes and parse failures are not reported to the model at all.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.bean.GiftRequestBean
import om.im.happayandroid.model.ActiveManagerGiftListModel

/**
 * 获取礼物列表
 */

class GetGiftListCallback (val model: ActiveManagerGiftListModel) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {

    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {
        val result = model

        try {
            val gson = Gson()
            val request = gson.fromJson(response, GiftRequestBean::class.java)

            if (request.code == 0) {
                val userList = request.data.list
                result.callback.invoke(userList)
            }
        } catch (e: Exception) {
        }
    }
}
