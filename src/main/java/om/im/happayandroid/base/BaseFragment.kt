/*
 * Base for fragments whose view comes from a ViewBinding made by createBinding; the binding lives
 * from onCreateView until onDestroyView clears it, and mContext is set on attach.
 */
package om.im.happayandroid.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding?> : Fragment() {
    var binding: T? = null
    /**
     * lateinit, so reading it before onAttach throws.
     */
    lateinit var mContext: Context


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    abstract fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed; binding is null outside
        // the view lifecycle.
        binding = null
    }


}
