/*
 * Adds long-press detection to a frame layout from the interception step of touch handling, before
 * child views see the gesture. A down event records its time and posts a runnable after the system
 * long-press timeout. Up, cancel, or a move outside the bounds drops that runnable through
 * cancelLongPress. While longPressTriggered is true, onInterceptTouchEvent returns true and the
 * layout takes the gesture from its children.
 */
package om.im.happayandroid.im.widget

import runnables.LongPressRunnable
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class CustomFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var downTime: Long = 0
    var longPressRunnable: LongPressRunnable? = null
    var longPressTriggered: Boolean = false
    /**
     * Removes the pending runnable when the view leaves the window, so it cannot run against a
     * detached layout.
     */
    override fun onDetachedFromWindow() {
        cancelLongPress()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                longPressTriggered = false
                longPressRunnable = LongPressRunnable(this, 1)
                // The runnable is created with this layout and 1, and runs once the system
                // long-press timeout passes.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                // Returning false on down lets children still receive the press.
                return false
            }
            // Only a release earlier than the timeout cancels: with a 500 ms timeout, release at
            // 300 ms cancels, but release at 700 ms leaves the flag as it is.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) cancelLongPress()
            // A move outside the view bounds before the press fired drops the runnable and
            // clears the flag.
            MotionEvent.ACTION_MOVE -> if ((!longPressTriggered) && (ev.x < 0 || ev.x > width || ev.y < 0 || ev.y > height)) cancelLongPress()
        }
        // When true, the parent takes the rest of the gesture and children get a cancel event.
        return longPressTriggered
    }

    override fun cancelLongPress() {
        longPressRunnable?.let {
            removeCallbacks(it)
        }
        longPressTriggered = false
    }
}
