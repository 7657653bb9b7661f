/*
 * Displays the tips_message argument as a banner across the top of the screen. initView reads the
 * message into tipsMessage. Once the dialog window exists, onStart pins the banner to the top at
 * full width, with no dimming and the TopInAndOutStyle animation.
 */
package com.im.happyandroid.privacy

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.im.happyandroid.base.BaseDialogFragment
import om.im.happayandroid.R
import om.im.happayandroid.databinding.LayoutTipsPopBinding

class TipsDialogFragment : BaseDialogFragment<LayoutTipsPopBinding>() {

    var tipsMessage: String? = null

    override fun inflateBinding(): LayoutTipsPopBinding {
        return LayoutTipsPopBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // 从统一的 tips_message 字段获取权限提示信息
        tipsMessage = arguments?.getString("tips_message")
        binding!!.tvMessage.text = tipsMessage
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setDimAmount(0.0f)

        val params = window?.attributes
        if (params != null) {
            params.gravity = Gravity.TOP
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.windowAnimations = R.style.TopInAndOutStyle
        }
        // Unlike the privacy dialog, this banner closes on a touch outside it, as well as through
        // dismissTips.
        dialog?.setCanceledOnTouchOutside(true)

        window?.attributes = params
    }

    companion object
}
