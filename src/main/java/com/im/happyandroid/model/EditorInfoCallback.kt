package com.im.happyandroid.model

import android.provider.MediaStore
import com.im.happyandroid.bean.event.UserInfoRefresh
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.permission.cameraCallback
import com.im.happyandroid.permission.pickCallback
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityEditorInfoBinding
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

/**
 * Takes one picked profile field into the model and shows it: 0 height ("170cm"), 1 weight
 * ("60kg"), 2 occupation, 3 signature, 4 nickname, 5 birthday ("yyyy-MM-dd"), 6 city
 * ("province-city").
 */
class EditorInfoCallback(
    private val binding: ActivityEditorInfoBinding,
    private val model: EditorInfoModel,
    private val field: Int
) : ResultStrCallBack {
    override fun onResult(str: String) {
        val user = model.userInfo
        when (field) {
            0 -> { user.height = str.removeSuffix("cm"); binding.layoutHeight.tvRight.text = str }
            1 -> { user.weight = str.removeSuffix("kg"); binding.layoutWeight.tvRight.text = str }
            2 -> { user.occupation = str; binding.layoutJob.tvRight.text = str }
            3 -> { user.signature = str; binding.tvTextSignHint.text = str }
            4 -> { user.nickname = str; binding.layoutNickname.tvRight.text = str }
            5 -> { user.birthday = SimpleDateFormat("yyyy-MM-dd").parse(str)!!.time / 1000; binding.layoutBrithday.tvRight.text = str }
            else -> {
                user.province = str.substringBefore("-")
                user.city = str.substringAfter("-")
                binding.layoutAddress.tvRight.text = user.province + "·" + user.city
            }
        }
    }
}

fun heightCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 0)
fun weightCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 1)
fun occupationCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 2)
fun signatureCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 3)
fun nicknameCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 4)
fun dateCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 5)
fun cityCallback(binding: ActivityEditorInfoBinding, model: EditorInfoModel) = EditorInfoCallback(binding, model, 6)

/**
 * The avatar is uploaded (onSuccess carries its url, onFailure tells a failure); the profile is
 * then saved.
 */
fun saveUserInfoCallback(activity: EditorInfoActivity, model: EditorInfoModel) = object : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
        LoadingUtils.dismissLoading(activity)
        ToastUtil.showResToastOnUi(activity, R.string.save_fail)
    }

    override fun onSuccess(str: String) {
        model.userInfo.avatar = str
        model.userInfo.avatar_local_address = ""
        PublicInterface.updateUserInfo(model.userInfo, activity, updateOtherInfoCallback(activity, model))
    }
}

/** The profile is saved: keep it, tell the Mine tab (UserInfoRefresh) and close the editor. */
fun updateOtherInfoCallback(activity: EditorInfoActivity, model: EditorInfoModel) = PublicInterfaceResultCallBack {
    LoadingUtils.dismissLoading(activity)
    SharepreferencesUtils.saveUserInfo(model.userInfo)
    EventBus.getDefault().postSticky(UserInfoRefresh())
    activity.finish()
}

/** Takes the avatar photo into model.imageFile; the editor reads it for request 2. */
fun cameraPermissionCallback(model: EditorInfoModel, activity: EditorInfoActivity) =
    cameraCallback(activity, "avatar") { model.imageFile = it }

/** Picks the avatar (request 0) from the album. */
fun albumPermissionCallback(activity: EditorInfoActivity) = pickCallback(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)

/** Picks a video (request 10) from the album for upload. */
fun videoPermissionCallback(activity: EditorInfoActivity) = pickCallback(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 10)
