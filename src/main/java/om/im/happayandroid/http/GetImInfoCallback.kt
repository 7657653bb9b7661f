package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.bean.IMSignResultBean
import om.im.happayandroid.im.helper.IMChatManagerInitListener

/**
 * 获取 IM 签名信息
 */

class GetImInfoCallback (val helper: IMChatManagerInitListener) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {

    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {

        try {
            val gson = Gson()
            val request = gson.fromJson(response, IMSignResultBean::class.java)
            // 0.toInt() is just 0. Only code 0 calls onIMSignReceived; every other outcome,
            // including errors, leaves the helper uninformed.
            if (request.code == 0.toInt()) {
                helper.onIMSignReceived(request.data)
            }
        } catch (e: Exception) {
        }
    }
}
