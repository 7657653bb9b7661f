/*
 * Shows a centered dialog that cannot be cancelled. Its two views send clicks to
 * TeenagerDialogClickListener with index 0 or 1, and the base class gets the binding through
 * inflateBinding.
 */
package com.im.happyandroid.ui.settings

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.im.happyandroid.base.BaseDialogFragment
import app.settings.listeners.TeenagerDialogClickListener
import om.im.happayandroid.R
import om.im.happayandroid.databinding.DialogTeenagerLayoutBinding

class TeenagerDialogFragment:BaseDialogFragment<DialogTeenagerLayoutBinding>() {
  /**
   * Public callback slots for other code to assign. Nothing in this class reads them.
   */
  var teenageCheck: ((Boolean)->Unit)?=null
  var listener: OnItemClickListener? = null



  interface  OnItemClickListener{
    val context: Context
  }

  override fun inflateBinding(): DialogTeenagerLayoutBinding {
    return DialogTeenagerLayoutBinding.inflate(layoutInflater)
  }

  override fun initView(view: View) {
    // binding!! throws if binding is still null at this point.
    binding!!.openView.setOnClickListener(TeenagerDialogClickListener(this, 0))

    binding!!.okView.setOnClickListener(TeenagerDialogClickListener(this, 1))
  }

  /**
   * Every step is null-safe, so if there is no dialog or window the sizing is skipped. Both back
   * presses and taps outside the dialog fail to cancel it.
   */
  override fun onStart() {
    super.onStart()
    val window = dialog?.window
    window?.setDimAmount(0.5F)
    val activity: Activity? = activity
    val dm: DisplayMetrics? = activity?.getResources()?.getDisplayMetrics()
    val params: WindowManager.LayoutParams? = window?.getAttributes()
    params?.gravity = Gravity.CENTER
    params?.height = WindowManager.LayoutParams.WRAP_CONTENT
    params?.width = WindowManager.LayoutParams.WRAP_CONTENT
    window?.setAttributes(params)
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
  }



  class DialogBuilder{
    var teenageCheck: ((Boolean)->Unit)?=null
  }
}
