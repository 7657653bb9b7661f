/*
 * Decodes an update-info response and forwards its data to onResult on code 0, while every other
 * outcome forwards null. A nonzero code also shows the server message as a toast on the given
 * activity before onResult is called.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.CallbackForwarder
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.UpdateInfoResponse
import com.tamic.novate.Throwable

class VersionCheckResponseCallback(private val onResult: CallbackForwarder, private val activity: BaseActivity) :
    CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        onResult.invoke(null)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, UpdateInfoResponse::class.java)
            if (bean == null) {
                onResult.invoke(null)
            } else if (bean.code != 0) {
                // If message is null, toString turns it into the text "null" for the toast.
                ToastUtil.showTextToastOnUi(activity, bean.message.toString())
                bean.message
                bean.code
                onResult.invoke(null)
            } else {
                onResult.invoke(bean.data)
            }
        } catch (e: Exception) {
            // Also reached if onResult throws on the success path, so onResult then runs again
            // with null.
            e.message
            onResult.invoke(null)
        }
    }


}
