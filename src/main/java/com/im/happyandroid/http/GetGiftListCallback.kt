/*
 * Hands a gift list to an ActiveManagerModel.GetGiftListCallback only when the reply parses with
 * code 0. Network errors, other codes, parse failures and cancellation all end silently, so the
 * callback is never told that a load failed.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.GiftRequestBean
import com.im.happyandroid.model.ActiveManagerModel
import com.tamic.novate.callback.RxStringCallback

class GetGiftListCallback(val callback: ActiveManagerModel.GetGiftListCallback) : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val bean = Gson().fromJson(s, GiftRequestBean::class.java)

            if (bean.code == 0) {
                val list = bean.data.list

                callback.callback(list)
            }
        } catch (e: Exception) {
        }

    }

    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {
    }
}
