/*
 * Base for dialog fragments that inflate a ViewBinding and appear as a bottom panel. onCreate
 * applies the white-background style, and onCreateDialog builds a NoLeakDialog that holds only a
 * weak reference to this fragment. onCreateView stores the binding from createBinding and passes
 * its root to initView. onStart halves the background dim and sizes the window to the full screen
 * width and a quarter of its height, and show adds the fragment through its own transaction.
 */
package om.im.happayandroid.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import om.im.happayandroid.R
import om.im.happayandroid.views.NoLeakDialog

/*自定义window DialogFragment*/
abstract class BaseDialogFragment<T : ViewBinding?> : DialogFragment() {
    var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogWhiteBg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NoLeakDialog(requireContext(), R.style.CustomDialogWhiteBg).apply {
            owner = WeakReference(this@BaseDialogFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = createBinding()
        // createBinding must return a non-null binding, otherwise the !! throws.
        val root: View = binding!!.root
        initView(root)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        // 获取屏幕宽、高用量
        val context: Context? = activity
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        val attributes = window?.attributes

        if (attributes != null) {
            // Example: on a 1080x2400 screen the window is 1080 pixels wide and 600 pixels high,
            // anchored to the bottom.
            attributes.gravity = Gravity.BOTTOM
            // 高度设置为屏幕高度的1/4
            attributes.height = displayMetrics!!.heightPixels / 4
            // 宽度设置为屏幕宽度
            attributes.width = requireContext().resources.displayMetrics.widthPixels
        }
        window?.setAttributes(attributes)
    }

    abstract fun createBinding(): T
    abstract fun initView(view: View?)
    override fun show(manager: FragmentManager, tag: String?) {
        // 通过反射把 mDismissed / mShownByMe 置为 false
        try {
            val dialogFragment: DialogFragment = this
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.setAccessible(true)
            dismissedField.set(dialogFragment, false)
            val ShownByMeField =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            ShownByMeField.setAccessible(true)
            ShownByMeField.set(dialogFragment, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // though the dialog is then not restored with that state.
        ft.commitAllowingStateLoss()
    }


}
