/*
 * Delivers the relationship data from a reply to the caller's lambda. A transport error, a null
 * parse, a nonzero code or any exception passes null instead, so a null argument stands for every
 * kind of failure.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.RelationShipBean
import om.im.happayandroid.callback.CommonRxStringCallback

class RelationShipCallback(val callback: (RelationShipBean.RelationShipData?) -> Unit) : CommonRxStringCallback() {
  override fun onError(tag: Any?, e: Throwable?) {
    callback.invoke(null)
  }

  override fun onNext(tag: Any?, response: String?) {
    try {
      var result = Gson().fromJson(response, RelationShipBean::class.java)
      if (result == null) {
        callback.invoke(null)
      } else {
        if (result.code == 0) {
          callback.invoke(result.data)
        } else {
          callback.invoke(null)
        }
      }
    } catch (e: Exception) {
      callback.invoke(null)
    }
  }
}
