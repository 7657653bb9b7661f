package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.callback.GiftListResultCallBack
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.GetGiftListCallback as PublicInterfaceGetGiftList

class ActiveManagerModel : BaseModel() {

    companion object {
        /**
         * The request is fixed to type 0, isWall 0, page 1 and up to 100 gifts; the loaded result
         * goes to callback.
         */
        fun requestGiftList(model: ActiveManagerModel, activity: BaseActivity, callback: (Any) -> Unit, type: Int) {
            val callback = GetGiftListCallback(callback)
            val map: HashMap<String, Any?> = HashMap()
            map["type"] = 0
            map["isWall"] = 0
            map["page"] = 1
            map["size"] = 100
            
            NovateUtils.getInstanceAddHeader(activity)
                .rxGet("happy/v1/gift/list", map, PublicInterfaceGetGiftList(callback))
        }
    }

    /**
     * Adapts a Kotlin lambda to the GiftListResultCallBack interface.
     */
    class GetGiftListCallback(val callback: (Any) -> Any) : GiftListResultCallBack {
        override fun onGiftListLoaded(any: Any) {
            callback(any)
        }
    }
}
