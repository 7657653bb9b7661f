/*
 * Parses a follow-list response into NearUserRequestBean. Every path ends by throwing
 * NullPointerException out of the callback. That covers onError, a zero code after data.list is
 * read, a non-zero code, and any exception during parsing.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.NearUserRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class FollowListCallback :
        CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        throw NullPointerException()
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            val baseRequest = Gson().fromJson(response, NearUserRequestBean::class.java)
            if (baseRequest.code == 0) {
                baseRequest.data.list
                throw NullPointerException()
            } else {
                throw NullPointerException()
            }
        } catch (ex: Exception) {
            throw NullPointerException()
        }
    }

}
