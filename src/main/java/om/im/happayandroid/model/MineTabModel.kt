/*
 * Fills the mine tab from the user info stored in preferences: nickname, circular avatar, ID
 * label, diamond balance and points text. It also attaches an avatar click listener that receives
 * the same user info.
 */
package om.im.happayandroid.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.internal.Ref
import om.im.happayandroid.AppResources
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.databinding.FragmentMineTabBinding
import om.im.happayandroid.utils.GlideHelper
import om.im.happayandroid.utils.SharepreferencesUtils

@StabilityInferred(parameters = 0)
class MineTabModel {

    private var binding: FragmentMineTabBinding? = null

    fun bindUserInfo(context: Context, binding: FragmentMineTabBinding) {
        this.binding = binding
        // 头像点击监听器持有的用户信息引用
        val userInfoRef = Ref.ObjectRef<UserInfo>()
        // User info is read once per call, so later changes to the stored data appear only after
        // bindUserInfo runs again.
        val userInfo = SharepreferencesUtils.getUserInfo()
        userInfoRef.element = userInfo
        binding.r.text = userInfo.nickname

        GlideHelper.loadCircleImage(binding.b, userInfo.avatar)

        // The default_id string and userId are joined with no separator; a userId of 42, for
        // example, is appended directly after that text.
        binding.q.text = "${context.getString(AppResources.string.default_id)}${userInfo.userId}"

        binding.b.setOnClickListener(ViewBindingClickListener(userInfoRef, context))

        binding.s.text = (userInfo.diamondBalance).toString()
        binding.t.text = context.getString(AppResources.string.cash_available_score, userInfo.pointsBalance.toString())

    }

}
