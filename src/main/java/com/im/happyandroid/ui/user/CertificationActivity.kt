package com.im.happyandroid.ui.user

import android.content.Intent
import app.ui.listener.CertificationClickListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityCertificationBinding
import java.io.File

/**
 * Real-name certification: name, ID number and both sides of the ID card, each side uploaded as
 * soon as it is picked (request 0 from the album, 2 from the camera into imageFile).
 */
class CertificationActivity : BaseActivity() {
    lateinit var binding: ActivityCertificationBinding
    var isFrontImage = true
    var frontImageUrl: String? = null
    var backImageUrl: String? = null
    lateinit var imageFile: File

    override fun setupViews() {
        binding = ActivityCertificationBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivBack.setOnClickListener(CertificationClickListener(this, 0))
        binding.tvSubmit.setOnClickListener(CertificationClickListener(this, 1))
        binding.ivFront.setOnClickListener(CertificationClickListener(this, 2))
        binding.ivBackAdd.setOnClickListener(CertificationClickListener(this, 3))
    }

    fun dismissLoadingWidget() = LoadingUtils.dismissLoading(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        val path = when (requestCode) {
            0 -> data?.data?.let { ImageProcessingUtil.getRealPathFromUri(this, it) }
            2 -> imageFile.absolutePath
            else -> null
        } ?: return
        val front = isFrontImage
        PublicInterface.uploadFile(0, this, path, object : PublicInterfaceUploadResultCallBack {
            override fun onFailure() = ToastUtil.showResToastOnUi(this@CertificationActivity, R.string.certification_fail)

            override fun onSuccess(str: String) {
                if (front) frontImageUrl = str else backImageUrl = str
                GlideHelper.loadImage(if (front) binding.ivFront else binding.ivBackAdd, path)
            }
        })
    }
}
