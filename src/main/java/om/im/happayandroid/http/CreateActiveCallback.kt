/*
 * Turns the string body of a create-activity request into a CreateActive object with Gson, then
 * sends the outcome to one of two MessageCallback functions. A zero code passes the new item's
 * data id to successCallback. A null parse, a nonzero code, a thrown exception or a network error
 * each send a text message to messageCallback. A nonzero code also shows the server message as a
 * toast on the activity, and cancellation does nothing.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

import om.im.happayandroid.bean.CreateActive
import om.im.happayandroid.model.MessageCallback
import om.im.happayandroid.ui.user.ActiveManagerActivity
import om.im.happayandroid.utils.ToastUtil

class CreateActiveCallback internal constructor(
    private val messageCallback: MessageCallback,
    private val activity: ActiveManagerActivity,
    private val successCallback: MessageCallback
) : RxStringCallback() {
    override fun onNext(tag: Any?, string: String?) {
        try {
            val createActive = Gson().fromJson(string,
                CreateActive::class.java)
            if (createActive == null) {
                messageCallback("createActive is null")
                return
            }
            if (createActive.code != 0) {
                messageCallback(createActive.message.toString())
                ToastUtil.d(activity,  createActive.message.toString())
                return
            }
            successCallback(createActive.data.id)
        } catch (e: Exception) {
            messageCallback("createActive parse Exception:" + e.message)
        }
    }

    override fun onError(tag: Any?, e: Throwable?) {
        // A null throwable or a null message both become the text "null" here.
        val message = e?.message.toString()
        messageCallback(message)
    }

    override fun onCancel(tag: Any?, e: Throwable?) {}
}
