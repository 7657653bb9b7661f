/*
 * Reports the result of creating an activity entry to one of two MultiCaseCallback targets.
 * Transport errors and unparseable bodies pass a message string to errorCallback. A non-zero code
 * passes the server message to errorCallback and also shows it as a toast on the activity. Only
 * code 0 passes data.id to successCallback; onCancel does nothing.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.CreateActive
import com.im.happyandroid.model.MultiCaseCallback
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

/**
 * 创建活跃状态回调
 */
class CreateActiveCallback(private val errorCallback: MultiCaseCallback, private val activity: ActiveManagerActivity, private val successCallback: MultiCaseCallback) : RxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        val errorMsg = e?.message.toString()
        errorCallback.invoke(errorMsg)

    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    /**
     * 成功操作
     */
    override fun onNext(tag: Any?, responseString: String?) {
        // 优先处理 JSON 解析异常，避免崩溃
        try {
            val createActive = Gson().fromJson(
                responseString,
                CreateActive::class.java
            )
            // Gson returns null for a null body, so this check has to come before code is read.
            if (createActive == null) {
                errorCallback.invoke("createActive is null")
                return
            }
            if (createActive.code != 0) {
                errorCallback.invoke(createActive?.message.toString())

                // 后端返回错误，提示错误
                ToastUtil.showTextToastOnUi(activity, createActive?.message.toString());
                return
            }
            successCallback.invoke(createActive.data.id)
        } catch (ex: Exception) {
            val errorMsg = "createActive parse Exception:${ex.message}"

            errorCallback.invoke(errorMsg)
        }
    }

}
