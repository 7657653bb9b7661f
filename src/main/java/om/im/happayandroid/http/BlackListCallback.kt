/*
 * Turns a block-list reply into a list of social entries and passes it to the caller's lambda.
 * Transport errors, unparsable text and replies whose code is not zero all deliver an empty list,
 * so an empty list can mean either failure or no entries.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.SocialRequestBean
import om.im.happayandroid.callback.CommonRxStringCallback

class BlackListCallback(val callback: (List<SocialRequestBean.SocialRequestData.SocialData>) -> Unit) : CommonRxStringCallback() {
  override fun onError(tag: Any?, e: Throwable?) {
    callback.invoke(listOf())
  }

  override fun onNext(tag: Any?, response: String?) {
    try {
      var result = Gson().fromJson(response, SocialRequestBean::class.java)
      if (result == null) {
        callback.invoke(listOf())
      } else {
        // Only code 0 counts as success; for example, code 1 yields an empty list.
        if (result.code == 0) {
          callback.invoke(result.data.list)
        } else {
          callback.invoke(listOf())
        }
      }
    } catch (e: Exception) {
      callback.invoke(listOf())
    }
  }
}
