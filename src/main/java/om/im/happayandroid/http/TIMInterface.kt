/*
 * Posts a message to the happy/v1/tim/send endpoint through a header-adding NovateUtils client and
 * routes the reply through SendMessageCallback.
 */
package om.im.happayandroid.http

import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.TIMMessageBean

object TIMInterface {
  fun sendMessage(
    activity: BaseActivity,
    toUserId: String,
    msgType: String,
    content: String,
    onSuccess: (TIMMessageBean?) -> Unit,
    onFail: (String?) -> Unit = {}
  ) {
    val parameters = mutableMapOf<String, Any>()
    parameters["toUserId"] = toUserId
    parameters["msgType"] = msgType
    parameters["content"] = content
    // syncOther is always sent as 1. onFail defaults to a no-op, so callers may pass only
    // onSuccess.
    parameters["syncOther"] = 1

    NovateUtils.getInstanceAddHeader(activity)
      .rxPost(
          "happy/v1/tim/send", parameters,
          SendMessageCallback(onFail, activity, onSuccess)
      )
  }
}
