/*
 * On click, follows userId (phase 0) or unfollows it (any other phase) through
 * model.userInfoModel. The result goes to a FollowToggleListener built with the opposite phase, 1
 * after a follow and 0 after an unfollow, together with the same model and binding.
 */
package app.chat

import android.view.View
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.model.NewChatModel
import om.im.happayandroid.databinding.ActivityChatNewBinding

class UserInfoClickListener(
    val model: NewChatModel,
    val activity: BaseActivity,
    val userId: String,
    val binding: ActivityChatNewBinding,
    val phase: Int
) : View.OnClickListener {

    override fun onClick(p1: View?) {
        when (phase) {
            0 -> {
                model.userInfoModel.followUser(
                    activity,
                    userId,
                    FollowToggleListener(model, binding, 1)
                )
            }

            else -> {
                model.userInfoModel.unfollowUser(
                    activity,
                    userId,
                    FollowToggleListener(model, binding, 0)
                )
            }
        }
    }


}
