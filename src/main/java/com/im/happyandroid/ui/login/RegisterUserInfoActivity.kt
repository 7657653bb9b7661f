/*
 * Collects registration profile details. It loads the stored user record, shows its avatar and
 * nickname, and attaches the gender, register, avatar, birthday and nickname controls to one
 * shared UserInfo instance. Picked avatars come back through onActivityResult, which writes the
 * image path into that same instance and redraws the avatar view, so the register listener sees
 * every edit. setupViews must run before any result arrives, because onActivityResult reads the
 * binding that setupViews inflates.
 */
package com.im.happyandroid.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils

import app.chatclick.DispatchClickListener

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.model.GenderClickListener
import com.im.happyandroid.model.NicknameTextWatcher
import com.im.happyandroid.model.RegisterModel
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.SharepreferencesUtils

import java.io.File
import java.io.IOException

import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityRegisterUserinfoBinding

class RegisterUserInfoActivity : BaseActivity() {
    lateinit var userinfoBinding: ActivityRegisterUserinfoBinding
    private val registerModel: RegisterModel = RegisterModel()
   /**
    * Replaced in setupViews by the stored record before any listener is built, so the listeners
    * and onActivityResult share that one object.
    */
   var userInfo: UserInfo = UserInfo()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Request 0 carries a content Uri in the result Intent. The path is saved only if the
            // bitmap decodes, so an IOException leaves both the avatar and the stored path
            // unchanged.
            if (requestCode == 0) {
                val uri = data?.data
                val bitmap: Bitmap? = try {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                if (bitmap != null) {
                    userInfo.avatar_local_address = uri?.let { ImageProcessingUtil.getRealPathFromUri(this@RegisterUserInfoActivity, it) }
                    ImageProcessingUtil.loadCircleBitmap(userinfoBinding.ivUserAvatar,this,bitmap)
                }
            } else if (requestCode == 2) {
                // Request 2 takes its image from the file held in DispatchClickListener.imageFile,
                // not from the Intent, so the data argument is not read here.
                val photoFile: File = DispatchClickListener.imageFile
                userInfo.avatar_local_address = photoFile.absolutePath
                ImageProcessingUtil.loadAvatarNoCache(userinfoBinding.ivUserAvatar,this,photoFile.absolutePath)
            }
        }
    }

    override fun setupViews() {
        userinfoBinding= ActivityRegisterUserinfoBinding.inflate(layoutInflater)
        super.setContentView(userinfoBinding.getRoot())
        // This must come before the listener setup below, which captures the object. Assigning it
        // later would leave the listeners editing the discarded default UserInfo.
        userInfo = SharepreferencesUtils.getUserInfo()
        statusLocation(userinfoBinding.rlLayoutRegisterUserinfo)
        // Male is preselected
        userInfo.gender=1
        // A stored local path wins over the avatar field. For example, an empty local path with
        // avatar "a.jpg" sets both fields to "a.jpg", so later reads of either field give the same
        // image.
        val address: String? = if (TextUtils.isEmpty(userInfo.avatar_local_address)) {
            userInfo.avatar
        } else {
            userInfo.avatar_local_address
        }
        userInfo.avatar_local_address = address
        userInfo.avatar = address
        // Nothing is loaded if neither a local path nor an avatar is stored.
        if (address != null) ImageProcessingUtil.loadAvatarNoCache(userinfoBinding.ivUserAvatar,this,address)
        // An empty stored nickname shows the placeholder string instead.
        userinfoBinding.tvNickname.text = if (userInfo.nickname.length == 0) getString(R.string.nickname) else userInfo.nickname

        userinfoBinding.tvMan.setBackgroundResource(R.drawable.view_charge_type_check)
        userinfoBinding.tvMan.setOnClickListener(GenderClickListener(userinfoBinding, userInfo, 0))
        userinfoBinding.tvWoman.setOnClickListener(GenderClickListener(userinfoBinding, userInfo, 1))
        userinfoBinding.tvRegisterBtn.setOnClickListener(DispatchClickListener(userInfo, this, 10, registerModel))
        userinfoBinding.ivUserAvatar.setOnClickListener(DispatchClickListener(this,userinfoBinding,11, registerModel))
        userinfoBinding.tvBirthdayChange.setOnClickListener(DispatchClickListener(this,userinfoBinding,12, userInfo))
        userinfoBinding.editNickname.addTextChangedListener(NicknameTextWatcher(userInfo))
    }

}
