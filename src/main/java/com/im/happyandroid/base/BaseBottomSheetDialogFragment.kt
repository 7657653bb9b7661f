/*
 * Registers each bottom-sheet fragment with the default EventBus from attach to detach; subclasses
 * need at least one @Subscribe method or registering throws.
 */
package com.im.happyandroid.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

}
