/*
 * Builds parameter maps and sends them through the header-adding NovateUtils instance to the gift,
 * active and online-time endpoints. GET is used for lists and POST for changes. Each request
 * passes a response callback that wraps the caller's success and failure listeners in
 * CallbackDispatcher or MultiCaseCallback objects tagged with fixed integer codes. The callbacks,
 * not this model, decide which listener a response reaches.
 */
package com.im.happyandroid.model

import app.callback.CallbackDispatcher
import app.callbacks.ResultDispatcher1
import app.ui.listener.ActiveManagerCallback
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.callback.GiftListResultCallBack
import com.im.happyandroid.http.CreateActiveCallback
import com.im.happyandroid.http.DeleteActiveCallback
import com.im.happyandroid.http.GetActiveListCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.SetOnlineTimeCallback
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.http.GetGiftListCallback as PublicInterfaceGetGiftList

class ActiveManagerModel : BaseModel() {

    companion object {
        /**
         * Fetches the first 100 gifts, always with type 0 and isWall 0. The model and type
         * arguments are not read, and the loaded result reaches callback through
         * GetGiftListCallback.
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
     * One page of the user's programmes (status -1 = all).
     */
    fun requestActiveList(activity: ActiveManagerActivity, onSuccess: ActiveManagerCallback, onFail: ActiveManagerCallback, page: Int, size: Int, status: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["size"] = size
        map["status"] = status
        // The failure listener is wrapped with code 7 and the success listener with code 6.
        // deleteActive wraps its failure listener with the same code 7.
        NovateUtils.getInstanceAddHeader(activity)
            .rxGet("happy/v1/active/list", map, GetActiveListCallback(CallbackDispatcher(onFail, 7), activity, CallbackDispatcher(onSuccess, 6)))
    }

    /**
     * onSuccess gets the new programme's id.
     */
    fun createActive(activity: ActiveManagerActivity, giftId: Int, title: String, giftQuantity: Int, onSuccess: ResultDispatcher1, onFail: CallbackDispatcher) {
        val map = HashMap<String, Any>()
        map["giftId"] = giftId
        map["title"] = title
        map["giftQuantity"] = giftQuantity
        // Unlike the other requests, both outcomes are wrapped in MultiCaseCallback with codes 1
        // and 0, each also given the activity.
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/active/create", map,
            CreateActiveCallback(MultiCaseCallback(activity, onFail, 1), activity, MultiCaseCallback(activity, onSuccess, 0)))
    }

    /**
     * Posts only the programme id; the success listener is wrapped with code 8 and the failure
     * listener with 7.
     */
    fun deleteActive(activity: ActiveManagerActivity, id: Int, onSuccess: ResultDispatcher1, onFail: ActiveManagerCallback) {
        val map = HashMap<String, Any>()
        map["id"] = id
        NovateUtils.getInstanceAddHeader(activity)
            .rxPost("happy/v1/active/delete", map, DeleteActiveCallback(CallbackDispatcher(onFail, 7), activity, CallbackDispatcher(onSuccess, 8)))
    }

    /**
     * The hours the user is online, as shown (start and end).
     */
    fun setOnlineTime(activity: ActiveManagerActivity, start: String, end: String, onSuccess: ActiveManagerCallback, onFail: ActiveManagerCallback) {
        // start and end are sent exactly as given, with no format or ordering check here.
        val map = HashMap<String, Any>()
        map["start"] = start
        map["end"] = end
        NovateUtils.getInstanceAddHeader(activity)
            .rxPost("happy/v1/user/online-time", map, SetOnlineTimeCallback(CallbackDispatcher(onFail, 11), activity, CallbackDispatcher(onSuccess, 10)))
    }

    /**
     * Hands each loaded result straight to the lambda. A (Any) -> Unit lambda fits the (Any) ->
     * Any parameter because Unit is a subtype of Any.
     */
    class GetGiftListCallback(val callback: (Any) -> Any) : GiftListResultCallBack {
        override fun onGiftListLoaded(any: Any) {
            callback(any)
        }
    }
}
