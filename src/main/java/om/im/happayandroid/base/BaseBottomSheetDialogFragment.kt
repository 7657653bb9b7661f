/*
 * Ties an EventBus subscription to attachment: the fragment registers in onAttach and unregisters
 * in onDetach, so only attached instances receive events.
 */
package om.im.happayandroid.base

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
