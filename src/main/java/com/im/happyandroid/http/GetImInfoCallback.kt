package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.IMSignResultBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.callback.StringResultCallBack

/**
 * Hands the sign on only for code 0.
 */
class GetImInfoCallback(private val callback: StringResultCallBack) : CommonRxStringCallback() {
    override fun onNext(tag: Any?, response: String?) {
        val bean = Gson().fromJson(response, IMSignResultBean::class.java)
        if (bean?.code == 0) callback.handleSign(bean.data)
    }
}
