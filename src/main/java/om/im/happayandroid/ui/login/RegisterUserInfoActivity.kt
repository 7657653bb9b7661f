/*
 * Shows the profile form used before registration is finished. initData loads the saved UserInfo,
 * sets gender to 1 and chooses an avatar address. It then shows the nickname and attaches
 * listeners to the gender, avatar, birthday, nickname and register views. All of these listeners
 * get the same userInfo object, and some also get registerModel, so edits collect in one place. A
 * new avatar comes back through onActivityResult, which writes to that same userInfo.
 */
package om.im.happayandroid.ui.login

import viewhandlers.ViewClickListener

import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils

import java.io.IOException

import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.databinding.ActivityRegisterUserinfoBinding
import om.im.happayandroid.model.GenderClickListener
import om.im.happayandroid.model.RegisterModel
import om.im.happayandroid.model.SetClickTextWatcher
import om.im.happayandroid.utils.ImageProcessingUtil
import om.im.happayandroid.utils.SharepreferencesUtils

/**
 * 注册完用户信息时,注册前页面
 */

class RegisterUserInfoActivity : BaseActivity(){
    lateinit var userinfoBinding: ActivityRegisterUserinfoBinding
    val registerModel = RegisterModel()
    var userInfo: UserInfo = UserInfo()
    /**
     * Results other than RESULT_OK are ignored. Request 0 reads a content Uri from data. Request 2
     * reads registerModel.imageFile instead and uses nothing from the intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            0 -> {
                val uri = data?.data
                try {
                    // The decoded bitmap is only shown on screen. The stored address is the path
                    // resolved from the Uri, or null when the Uri is null.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    if (bitmap != null) {
                        userInfo.avatar_local_address = uri?.let {
                            ImageProcessingUtil.getRealPathFromUri(this@RegisterUserInfoActivity,
                                it)
                        }
                        ImageProcessingUtil.loadCircleBitmap(userinfoBinding.ivUserAvatar, this@RegisterUserInfoActivity, bitmap)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            2 ->{
                userInfo.avatar_local_address = registerModel.imageFile.absolutePath
                ImageProcessingUtil.loadCircleAvatar(userinfoBinding.ivUserAvatar, this@RegisterUserInfoActivity, registerModel.imageFile.absolutePath)
            }
        }
    }

    override fun initData() {
        userinfoBinding = ActivityRegisterUserinfoBinding.inflate(layoutInflater)
        setContentView(userinfoBinding.root)
        // The default UserInfo is replaced before any listener is built, so every listener below
        // and onActivityResult work on this loaded object.
        userInfo = SharepreferencesUtils.getInstance().userInfo
        statusLocation(userinfoBinding.rlLayoutRegisterUserinfo)
        val sex = 1
        userInfo.gender = sex
        // A local path is preferred over the avatar value, and both fields are then set to the
        // winner. For example, an empty local path with avatar A gives A for both fields, while a
        // local path P overwrites avatar with P.
        val avatarAddress = if (TextUtils.isEmpty(userInfo.avatar_local_address)){
            userInfo.avatar
        }else{
            userInfo.avatar_local_address
        }
        userInfo.avatar_local_address = avatarAddress
        userInfo.avatar = avatarAddress
        userinfoBinding.ivUserAvatar.let {
            // Nothing is loaded if the resulting address is null.
            if (avatarAddress != null) ImageProcessingUtil.loadCircleAvatar(it,this@RegisterUserInfoActivity, avatarAddress)
        }
        // The placeholder string is shown when the nickname is empty.
        userinfoBinding.tvNickname.text = if (userInfo.nickname.isEmpty()) {
            getString(R.string.nickname)
        } else {
            userInfo.nickname
        }
        userinfoBinding.tvMan.setBackgroundResource(R.drawable.view_charge_type_check)
        // Each gender listener gets the binding, the shared userInfo and its own index, 0 or 1.
        userinfoBinding.tvMan.setOnClickListener(GenderClickListener(userinfoBinding,userInfo,0))
        userinfoBinding.tvWoman.setOnClickListener(GenderClickListener(userinfoBinding,userInfo,1))
        // The register and birthday listeners get userInfo. The avatar listener gets
        // registerModel, whose imageFile is read for request 2.
        userinfoBinding.tvRegisterBtn.setOnClickListener(ViewClickListener(userInfo,this,15,registerModel))
        userinfoBinding.ivUserAvatar.setOnClickListener(ViewClickListener(this,userinfoBinding,16,registerModel))
        userinfoBinding.tvBirthdayChange.setOnClickListener(ViewClickListener(this,userinfoBinding,17,userInfo))
        // Nickname edits go to a watcher that holds the same userInfo.
        userinfoBinding.editNickname.addTextChangedListener(SetClickTextWatcher(userInfo))

    }
}
