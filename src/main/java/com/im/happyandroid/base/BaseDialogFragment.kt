/*
 * Base for bottom-anchored dialog fragments built on ViewBinding. onCreate applies a no-title
 * style, onCreateDialog builds a NoLeakDialog holding a weak reference to the fragment, and
 * onCreateView inflates the subclass binding and hands its root to initView. onStart pins the
 * window to the bottom at full screen width and a quarter of the screen height. show resets two
 * private DialogFragment flags by reflection before adding the fragment.
 */
package com.im.happyandroid.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.im.happyandroid.views.NoLeakDialog
import java.lang.ref.WeakReference
import om.im.happayandroid.R

/**
 * 通用 DialogFragment 基类
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    var binding: T? = null
        private set  // 限制外部修改，保证绑定安全

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogWhiteBg)
    }

    /**
     * final keeps every subclass on NoLeakDialog, whose back-reference is weak so the dialog does
     * not keep the fragment alive.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return NoLeakDialog(requireContext(), R.style.CustomDialogWhiteBg).apply {
            fragmentRef = WeakReference(this@BaseDialogFragment)
        }
    }

    protected abstract fun inflateBinding(): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned before initView, so initView may already use it.
        binding = inflateBinding()  // T 是 ViewBinding，具有 root 属性
        initView(binding!!.root)
        return binding!!.root
    }

    abstract fun initView(root: View)

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window = dialog?.window
        window?.setDimAmount(0.5f) // 背景变暗
        val displayMetrics: DisplayMetrics? = activity?.resources?.displayMetrics
        val params = window?.attributes
        if (params != null) {
            params.gravity = Gravity.BOTTOM
            // With a 2400 px tall screen this gives a 600 px dialog. displayMetrics!! throws if
            // the fragment is no longer attached to an activity.
            params.height = displayMetrics!!.heightPixels / 4 // 屏幕高度的 1/4
            params.width = requireContext().resources.displayMetrics.widthPixels // 屏幕宽度
        }
        window?.attributes = params
    }

    /**
     * Clearing mDismissed and mShownByMe by reflection lets the same instance be shown again. If
     * the fields are absent, the exception is printed and the add still runs.
     * commitAllowingStateLoss allows a call after state is saved, but the add can then be lost
     * when state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragment: DialogFragment = this
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[fragment] = false
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[fragment] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


}
