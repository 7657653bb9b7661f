/*
 * Handles the reply to a message send, calling onSuccess with the parsed TIMMessageBean data when
 * the code is 0 and onFail otherwise. Transport errors, nonzero codes and exceptions also show a
 * toast with the message on the given activity.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.TIMMessageBean
import om.im.happayandroid.bean.TIMMsgBean
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.utils.ToastUtil

class SendMessageCallback(val onFail: (String?) -> Unit, val activity: BaseActivity, val onSuccess: (TIMMessageBean?) -> Unit) : CommonRxStringCallback() {
  override fun onError(tag: Any?, e: Throwable?) {
    onFail.invoke(e?.message)
    ToastUtil.showToast(activity, e?.message.toString())
  }

  override fun onNext(tag: Any?, response: String?) {
    try {
      var result = Gson().fromJson(response, TIMMsgBean::class.java)
      if (result == null) {
        // A null parse calls onFail with null and shows no toast, unlike the other failure paths.
        onFail.invoke(null)
      } else {
        if (result.code == 0) {
          onSuccess.invoke(result.data)
        } else {
          onFail.invoke(result.message)
          ToastUtil.showToast(activity, result.message)
        }
      }
    } catch (e: Exception) {
      onFail.invoke(e.message)
      ToastUtil.showToast(activity, e.message.toString())
    }
  }
}
