/*
 * Tells an AccountDeleteListener how an account-deletion request ended, reading only the code of
 * the reply parsed as a TeenModeBean. Code 0 calls onSuccess, while errors, other codes and
 * unparsable bodies call onDestroyFail.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.TeenModeBean
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.ui.settings.AccountDeleteListener

/**
 * 注销账号
 */

class DestroyAccountCallback(val listener: AccountDeleteListener): CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        listener.onDestroyFail()
    }

    override fun onNext(tag: Any?, response: String?) {
        val result = listener

        try {
            val gson = Gson()
            val request: TeenModeBean = gson.fromJson(response, TeenModeBean::class.java)

            if (request.code == 0) {
                result.onSuccess()
            } else {
                result.onDestroyFail()
            }
        } catch (e: Exception) {
            // A null body also lands here, because Gson yields null and assigning it to the
            // non-null TeenModeBean throws.
            listener.onDestroyFail()
        }


    }
}
