/*
 * Shows a centered, non-cancellable teenager mode dialog whose two buttons each dismiss it and
 * then report the choice through the optional listener. okView passes true and openView passes
 * false. initView casts the binding to DialogTeenagerLayoutBinding, so createBinding must keep
 * returning that type.
 */
package om.im.happayandroid.ui.settings

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import om.im.happayandroid.base.BaseDialogFragment
import om.im.happayandroid.databinding.DialogTeenagerLayoutBinding

class TeenagerDialogFragment : BaseDialogFragment<DialogTeenagerLayoutBinding>() {

    var listener: OnItemClickListener? = null
        set(value) {
            field = value
        }

    /**
     * 根据需要返回你的viewBinding
     */
    override fun createBinding(): ViewBinding {
        return DialogTeenagerLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        (binding as DialogTeenagerLayoutBinding).openView.setOnClickListener {
            dismiss()
            listener?.onCheckClicked(false)
        }
        (binding as DialogTeenagerLayoutBinding).okView.setOnClickListener {
            dismiss()
            listener?.onCheckClicked(true)
        }
    }

    interface OnItemClickListener {

        fun onCheckClicked(isSubmit: Boolean)

    }

    open class DialogBuilder {
        var listener: OnItemClickListener? = null
    }

    /**
     * Window attributes are set in onStart, with a 0.5 dim and a wrap-content size at center.
     * Because cancelable is off, neither the back key nor an outside touch closes the dialog,
     * which leaves the buttons as the way to close it here.
     */
    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        window?.setDimAmount(0.5f)
        this.activity?.resources?.displayMetrics

        val params = window?.attributes

        params?.gravity = Gravity.CENTER
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes = params
        //不能通过点击外部弹框消失
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
