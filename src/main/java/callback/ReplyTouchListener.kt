package callback

import android.view.MotionEvent
import android.view.View

/**
 * Dims the banner's reply button while it is pressed; the click still reaches its click listener.
 */
class ReplyTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.6f else 1f
        return false
    }
}
