package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.IMSignResultBean
import com.im.happyandroid.callback.StringResultCallBack
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

/**
 * 获取 IM 签名信息
 */

class GetImInfoCallback (val helper: StringResultCallBack) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {

    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {

        try {
            val gson = Gson()
            val request = gson.fromJson(response, IMSignResultBean::class.java)
            // 0.toInt() is just 0. Only code 0 calls handleSign; every other outcome,
            // including errors, leaves the helper uninformed.
            if (request.code == 0.toInt()) {
                helper.handleSign(request.data)
            }
        } catch (e: Exception) {
        }
    }
}
