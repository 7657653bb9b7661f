/*
 * Turns the gift-wall reply into one of two caller lambdas. A Gson-parsed GiftRequestBean with
 * code 0 sends its list and total to successCallback. Transport errors, non-zero codes and parse
 * failures send a text message to errorCallback.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.GiftRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * 获取礼物墙
 */

class GetGiftWallCallback(val errorCallback: (String) -> Any?, val successCallback: (List<GiftBean>?, Int) -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        // A null error or a null message becomes the literal string "null", since toString() on a
        // null String gives that.
        val message = e?.message.toString()
        errorCallback.invoke(message)
    }

    override fun onNext(tag: Any?, response: String?) {
        val result = errorCallback
        try {
            val gson = Gson()
            val request = gson.fromJson(response, GiftRequestBean::class.java)

            if (request.code == 0) {
                val userList = request.data.list
                successCallback.invoke(userList, request.data.total)
            } else {
                result.invoke(request.message)
            }
        } catch (e: Exception) {
            result.invoke(e.message.toString())
        }

    }
}
