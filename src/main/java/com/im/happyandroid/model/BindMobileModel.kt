/*
 * Holds a 60-second countdown for a verification-code button. Each tick shows the whole seconds
 * left, and when the countdown finishes the get-code label returns and the button is enabled
 * again.
 */
package com.im.happyandroid.model

import android.os.CountDownTimer
import cn.weldalia.www.shapeview.ShapeTextView
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseModel
import om.im.happayandroid.AppResources

class BindMobileModel : BaseModel() {

    class CodeTimer(val codeButton: ShapeTextView, val activity: BaseActivity) : CountDownTimer(60000, 500) {
        override fun onFinish() {
            val codeText = activity.resources.getString(AppResources.string.get_code)
            codeButton.text = codeText
            codeButton.isEnabled = true
            this.cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 59,600 ms shows "59s". With 500 ms ticks the
            // same text is often written twice.
            val str = "${millisUntilFinished / 1000}s"
            codeButton.text = str
        }
    }
}
