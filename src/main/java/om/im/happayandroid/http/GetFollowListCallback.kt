/*
 * Feeds the follow-list reply into a FollowListModel. A NearUserRequestBean with code 0 passes its
 * user list to onSuccess. Errors, other codes and parse failures call onRequestFinished instead,
 * and cancellation calls neither.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback
import om.im.happayandroid.bean.NearUserRequestBean
import om.im.happayandroid.model.FollowListModel

/**
 * 获取关注列表
 */

class GetFollowListCallback(val model: FollowListModel) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        model.onRequestFinished()
    }

    override fun onCancel(tag: Any?, e: Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {
        val result = model

        try {
            val gson = Gson()
            val request = gson.fromJson(response, NearUserRequestBean::class.java)


            if (request.code == 0) {

                val userList = request.data.list
                // This path does not call onRequestFinished; only the failure paths do.
                result.onSuccess(userList)
            } else {
                model.onRequestFinished()
            }
        } catch (e: Exception) {
            model.onRequestFinished()
        }
    }
}
