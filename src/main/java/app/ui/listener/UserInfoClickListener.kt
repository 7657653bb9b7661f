/*
 * Routes clicks on the profile screen to one of three actions fixed at construction: close it,
 * flip the follow state, or open a one-to-one chat. Follow requests pass a UserInfoLoadHandler
 * whose action code picks its result branch, and that handler updates isFollowed so the next click
 * does the opposite.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.model.UserInfoModel
import com.im.happyandroid.ui.user.NewUserInfoActivity

// action 0 closes the profile, 1 toggles following, anything else opens the chat
class UserInfoClickListener(private val activity: NewUserInfoActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentActivity = activity
        val actionType = action
        when (actionType) {
            0 -> {
                currentActivity.finish()
            }
            1 -> {
                val chatObjId = currentActivity.chatObjId
                // Without a chat object id no request is sent and the click does nothing.
                if (chatObjId != null) {
                    val isFollowed = currentActivity.isFollowed
                    val userInfoModel = currentActivity.userInfoModel
                    if (isFollowed) {
                        val handler = UserInfoLoadHandler(currentActivity, 1)
                        UserInfoModel.unfollowUser(currentActivity, chatObjId, handler)
                    } else {
                        userInfoModel.followUser(currentActivity, chatObjId, UserInfoLoadHandler(currentActivity, 2))
                    }
                }
            }
            else -> {
                val intent = Intent(currentActivity, NewChatActivity::class.java)
                intent.putExtra("CHAT_OBJ_ID", currentActivity.chatObjId)
                // cachedText is the nickname stored when the profile was bound; a chat object id
                // of 42 gives conversation id c2c_42.
                intent.putExtra("CHAT_USERNAME", currentActivity.cachedText)
                intent.putExtra("CHAT_CONVERSATION_ID", "c2c_" + currentActivity.chatObjId)
                currentActivity.startActivity(intent)
            }
        }
    }
}
