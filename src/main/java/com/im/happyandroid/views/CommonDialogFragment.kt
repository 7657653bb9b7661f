/*
 * Shows a titled message dialog with two buttons, configured through DialogBuilder or newInstance.
 * build copies the builder's values into the fragment's private fields, and initView later pushes
 * them into the views, wires both buttons and sets cancel behaviour. When span mode is on, the
 * message is split into two clickable ranges that report 0 or 1 through the span callback instead
 * of the listener.
 */
package com.im.happyandroid.views

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.im.happyandroid.base.BaseDialogFragment
import om.im.happayandroid.R
import om.im.happayandroid.databinding.DialogLayoutBinding

class CommonDialogFragment : BaseDialogFragment<DialogLayoutBinding>() {
  private var title: String? = null
  private var message: String? = null
  private var confirmText: String? = null
  private var cancelText: String? = null
  private var buttonsVisible = true // buttons是否显示
  private var cancelable = true // 是否可消失
  private var spanEnabled = false // 消息是否可点
  private var spanIndex: SpanIndex? = null
  private var spanCallback: (Int) -> Unit = {}
  var listener: OnItemClickListener? = null

  override fun inflateBinding(): DialogLayoutBinding {
    return DialogLayoutBinding.inflate(layoutInflater)
  }

  override fun initView(view: View) {
    binding!!.apply {
      titleView.text = title
      // In span mode a null message sets nothing and leaves the layout's text, while a present
      // message with a null spanIndex throws.
      if (spanEnabled) buildSpannableString(messageView, message, spanIndex, spanCallback)
      else messageView.text = message
      // Null or empty labels keep the button text defined in the layout.
      if (cancelText.isNullOrEmpty().not()) cancelView.text = cancelText
      if (confirmText.isNullOrEmpty().not()) confirmView.text = confirmText
      confirmView.setOnClickListener(CommonDialogClickListener(this@CommonDialogFragment, 0))
      cancelView.setOnClickListener(CommonDialogClickListener(this@CommonDialogFragment, 1))
      if (buttonsVisible) {
        cancelView.visibility = View.VISIBLE
        confirmView.visibility = View.VISIBLE
      } else {
        cancelView.visibility = View.GONE
        confirmView.visibility = View.GONE
      }
      // dialog can be null, so cancel behaviour is set only when it exists; the one flag covers
      // both the back key and outside touches.
      dialog?.apply {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
      }
    }
  }

  // 消息分两段可点：[start1, end1) 回调 0，[start2, 末尾) 回调 1
  private fun buildSpannableString(
    textView: TextView,
    text: String?,
    spanIndex: SpanIndex?,
    callback: (Int) -> Unit
  ) {
    text?.let {
      // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan
      // objects.
      textView.movementMethod = LinkMovementMethod.getInstance()
      val spannableString = SpannableString(it)
      spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          callback(0)
        }
      }, spanIndex?.start1!!, spanIndex.end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableString.setSpan(
        ForegroundColorSpan(textView.context.getColor(R.color.font_222)),
        spanIndex.start1,
        spanIndex.end1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          callback(1)
        }
      }, spanIndex.start2, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableString.setSpan(
        ForegroundColorSpan(textView.context.getColor(R.color.font_222)),
        spanIndex.start2,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      textView.text = spannableString
    }
  }

  interface OnItemClickListener {
    fun onConfirm()
    fun onCancel()
  }

  companion object {
    /**
     * confirmText labels confirmView, which runs onCancel, and cancelText labels cancelView, which
     * runs onConfirm (see initView), so the label given third names what cancelling does.
     */
    fun newInstance(
      title: String?,
      message: String?,
      confirmText: String?,
      cancelText: String?,
      listener: OnItemClickListener? = null
    ): CommonDialogFragment = DialogBuilder().also {
      // spanEnabled keeps the builder's false default, so dialogs from newInstance show the
      // message as plain text.
      it.title = title
      it.message = message
      it.confirmText = confirmText
      it.cancelText = cancelText
      it.listener = listener
    }.build()
  }

  /**
   * build always sets buttonsVisible and cancelable to true, so dialogs from the builder show both
   * buttons and can be dismissed; callback is stored as spanCallback.
   */
  open class DialogBuilder {
    var title: String? = null
    var message: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var spanEnabled = false
    var spanIndex: SpanIndex? = null
    var listener: OnItemClickListener? = null
    var callback: (Int) -> Unit = {}

    fun build(): CommonDialogFragment {
      return CommonDialogFragment().apply {
        this.title = this@DialogBuilder.title
        this.message = this@DialogBuilder.message
        this.confirmText = this@DialogBuilder.confirmText
        this.cancelText = this@DialogBuilder.cancelText
        this.buttonsVisible = true
        this.listener = this@DialogBuilder.listener
        this.cancelable = true
        this.spanEnabled = this@DialogBuilder.spanEnabled
        this.spanCallback = this@DialogBuilder.callback
        this.spanIndex = this@DialogBuilder.spanIndex
      }
    }
  }
}
