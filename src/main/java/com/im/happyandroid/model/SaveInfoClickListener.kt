/*
 * Handles the save button and the avatar button on the profile editor. Which one it serves depends
 * only on which public constructor is used: (model, activity) gives kind 0, save, and (activity,
 * model) gives kind 1, the avatar picker. Saving either uploads the local avatar first and then
 * saves through the callback, or updates the profile directly.
 */
package com.im.happyandroid.model

import android.view.View
import app.ui.gift.ActionCallback
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.popwindow.PicturePopupWindow
import com.im.happyandroid.utils.LoadingUtils

/**
 * 用户资料保存及头像选择的点击处理
 */
class SaveInfoClickListener private constructor(
    private val model: EditorInfoModel,
    private val activity: EditorInfoActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Tags are copied into the user info before branching, so both save paths send
                // them.
                model.userInfo.tags = activity.tagsText
                // A non-empty local avatar path means a new picture was chosen. It is uploaded
                // first, and saveUserInfoCallback continues the save.
                if (model.userInfo.avatar_local_address != null && model.userInfo.avatar_local_address.isNotEmpty()) {
                    LoadingUtils.showLoading(activity)
                    PublicInterface.getOssUrlFormService(
                        0,
                        activity,
                        model.userInfo.avatar_local_address,
                        saveUserInfoCallback(activity, model),
                        ActionCallback(14)
                    )
                } else {
                    BaseActivity.showLoading(activity)
                    PublicInterface.updateUserInfo(
                        model.userInfo,
                        activity,
                        updateOtherInfoCallback(activity, model)
                    )
                }
            }
            else -> {
                // The photo-source popup reports its choice to InfoActionCallback kind 0, which
                // requests camera or album permission for the editor page.
                PicturePopupWindow(
                    activity,
                    InfoActionCallback(activity, model, 0)
                ).showWithAnimation()
            }
        }

    }

    constructor(model: EditorInfoModel, activity: EditorInfoActivity) : this(model, activity, 0)
    constructor(activity: EditorInfoActivity, model: EditorInfoModel) : this(model, activity, 1)
}
