/*
 * Runs one of the two entries of the chat's more-menu, chosen by phase. Phase 0 opens
 * BlackListActivity with the receiver's id, name and model.extraText under CHAT_AVATAR. Any other
 * phase opens ReportActivity with only the id. Being a Function0, it can be handed to the menu
 * item listeners, and it returns Unit in both cases.
 */
package app.chat

import android.content.Intent
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.model.NewChatModel

class ChatMenuCallback(
    val activity: NewChatActivity,
    val model: NewChatModel,
    val phase: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        when (phase) {
            0 -> {
                val intent = Intent(activity, BlackListActivity::class.java)
                intent.putExtra("CHAT_OBJ_ID", model.receiverId)
                intent.putExtra("CHAT_USERNAME", model.receiverName)
                intent.putExtra("CHAT_AVATAR", model.extraText)
                activity.startActivity(intent)
            }

            else -> {
                val intent = Intent(activity, ReportActivity::class.java)
                intent.putExtra("CHAT_OBJ_ID", model.receiverId)
                activity.startActivity(intent)
            }
        }
        return Unit
    }


}
