/*
 * Fetches the gift list from the server and passes the result to a caller-supplied function.
 */
package om.im.happayandroid.model

import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.base.BaseModel
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.PublicInterfaceGetGiftList

class ActiveManagerModel : BaseModel() {

    //获取礼物
    fun getGiftList(activity: BaseActivity, callback: (Any?) -> Unit, _type: Int) {

        // Wraps the plain Kotlin function so it can serve as the gift-list callback type.
        val callBack = GiftListResultAdapter(callback)
        // 始终按 type 为 0 请求
        val params = HashMap<String, Any>().apply {
            put("type", 0)
            put("isWall", 0)
            put("page", 1)
            // Page 1 with size 100 asks for up to 100 gifts in one request, with no further pages.
            put("size", 100)
        }
        // Sends a GET with the shared request headers, and the response is delivered through the
        // wrapped callback.
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/gift/list", params, PublicInterfaceGetGiftList(callBack))
    }
}
