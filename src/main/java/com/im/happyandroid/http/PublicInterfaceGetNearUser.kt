package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.NearUserRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * Recommended users: onSuccess gets the page (NearUserList), onFailure the error text.
 */
class PublicInterfaceGetNearUser(
    private val onFailure: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        onFailure(e?.message ?: "")
    }

    override fun onNext(tag: Any?, response: String?) {
        val bean = try {
            Gson().fromJson(response, NearUserRequestBean::class.java)
        } catch (e: Exception) {
            null
        }
        if (bean?.code == 0) onSuccess(bean.data) else onFailure(bean?.message ?: "")
    }
}
