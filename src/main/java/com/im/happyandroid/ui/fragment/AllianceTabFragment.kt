/*
 * Inflates the alliance tab layout and returns it as the fragment's view, binding it only as a
 * check and discarding the binding; onViewCreated adds nothing beyond the base class.
 */
package com.im.happyandroid.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import om.im.happayandroid.R
import om.im.happayandroid.databinding.FragmentAllianceTabBinding

class AllianceTabFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_alliance_tab, container, false)

        // 校验布局中必需的子 View 是否存在
        FragmentAllianceTabBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
