/*
 * Passes the list from a gift-wall records response to callback when code is 0. A transport error,
 * a non-zero code or any exception ends without invoking callback, so the caller receives nothing
 * in those cases.
 */
package com.im.happyandroid.http

import app.callback.CallbackDispatcher
import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.bean.GiftWallRecordResponse
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * 礼物墙记录接口回调
 */
class GiftWallRecordsCallback(actionCallback: ActionCallback, private val callback: CallbackDispatcher) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        e?.message
    }

    override fun onNext(tag: Any?, result: String?) {
        try {
            val baseRequest = Gson().fromJson(result, GiftWallRecordResponse::class.java)
            if (baseRequest.code != 0) {
                // 后端返回错误，提示错误
                baseRequest.message
                baseRequest.code
                baseRequest.message
                return
            }
            // An exception thrown inside callback is caught below and likewise produces no further
            // call.
            callback.invoke(baseRequest.data.list)
        } catch (ex: Exception) {
            val errorMsg = ex.message.toString()
            errorMsg
            errorMsg
        }
    }

}
