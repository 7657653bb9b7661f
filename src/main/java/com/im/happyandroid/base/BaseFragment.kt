/*
 * Base for ViewBinding fragments. It keeps the context from onAttach, inflates the subclass
 * binding in onCreateView and returns its root, and drops the binding in onDestroyView. The
 * binding getter asserts non-null, so reading it before onCreateView or after onDestroyView throws
 * NullPointerException.
 */
package com.im.happyandroid.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    lateinit var mContext: Context
    private var bindingRef: T? = null
    var binding: T
        get() = bindingRef!!
        set(value) { bindingRef = value }

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T


    /**
     * Throws UninitializedPropertyAccessException before the first onAttach, and after detach it
     * still returns the last context.
     */
    fun  requireContextSafe(): Context{
        return mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding?.root  // ?.确保非空访问
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null  // 彻底释放引用
    }
}
