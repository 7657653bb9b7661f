/*
 * Click handler for the chat screen: type 0 sends the trimmed text from the input box as a text
 * message, and any other type closes the activity. The send goes through TIMInterface with a
 * TextMessageCallback, which echoes the message into the local chat.
 */
package chat.click

import android.view.View
import chat.callback.TextMessageCallback
import com.google.gson.Gson
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.chat.NewChatActivity
import com.tencent.imsdk.v2.V2TIMManager

class ChatSendListener(
    private val activity: NewChatActivity, 
    private val type: Int
) : View.OnClickListener {
    companion object {
        private const val SEND = 0
    }

    override fun onClick(v: View?) {
        with(activity) {
            when (type) {
                SEND -> {
                    val text = binder.etInput.text.toString().trim()
                    // Input made only of whitespace trims to empty, so nothing is sent and the
                    // field keeps its spaces.
                    if (text.isNotEmpty()) {
                        if (model.checkNotBlocked()) {
                            val baseActivity = model.getActivity()
                            val toUser = model.receiverId
                            val loginUser = V2TIMManager.getInstance().loginUser
                            val json = Gson().toJson(SendMessage(text))
                            // Send as a text element; the callback echoes the message into the local chat
                            TIMInterface.sendMessage(baseActivity, toUser, "TIMTextElem", json!!,
                                TextMessageCallback(toUser, loginUser, text, TextMessageCallback.TEXT), { })
                        }
                        // The field is cleared even when checkNotBlocked fails, so text typed in a
                        // blocked chat is discarded rather than kept.
                        binder.etInput.setText("")
                    }
                }
                else -> {
                    finish()
                }
            }
        }
        
    }
}
