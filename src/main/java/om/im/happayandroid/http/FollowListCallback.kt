/*
 * Parses a follow-list response into a NearUserRequestBean and reads the list only when the code
 * is 0. Network errors and parse failures produce no callback or output.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable

import om.im.happayandroid.bean.NearUserRequestBean
import om.im.happayandroid.callback.CommonRxStringCallback

class FollowListCallback : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {

    }
    override fun onNext(tag: Any?, string: String?) {
        try {
            val bean = Gson().fromJson(string, NearUserRequestBean::class.java)
            if (bean.code == 0) {
                bean.data.list
            }
        } catch (e: Exception) {
        }
    }
}
