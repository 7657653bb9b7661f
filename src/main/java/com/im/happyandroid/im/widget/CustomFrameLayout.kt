/*
 * Detects a long press over the whole layout. A touch down posts a DispatchRunnable after the
 * system long-press timeout, and interception then follows the public longPressTriggered flag, so
 * children keep receiving events until that flag is true. Moving outside the bounds, lifting early
 * or detaching from the window removes the pending runnable and clears the flag.
 */
package com.im.happyandroid.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.im.click.DispatchRunnable

class CustomFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The runnable posted by the latest touch down, kept so that cancelLongPress can remove that
     * same instance.
     */
    private var longPressCallback: DispatchRunnable? = null

    /**
     * Also clears the flag, so interception returns false until a long press is flagged again.
     */
    override fun cancelLongPress() {
        longPressCallback?.let { removeCallbacks(it) }
        longPressTriggered = false
    }

    private var pressTime: Long = 0
    var longPressTriggered = false

    override fun onDetachedFromWindow() {
        cancelLongPress()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                longPressTriggered = false
                longPressCallback = DispatchRunnable(
                    this,
                    0
                )
                // Not null here because it was assigned just above.
                postDelayed(longPressCallback!!, ViewConfiguration.getLongPressTimeout().toLong())
            }

            MotionEvent.ACTION_MOVE -> {
                if (longPressTriggered ||
                    ev.x < 0 || ev.x > width ||
                    ev.y < 0 || ev.y > height
                ) {
                    // The flag is read before cancelLongPress resets it, so a fired long press is intercepted.
                    val triggered = longPressTriggered
                    cancelLongPress()
                    return triggered
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a lift before the timeout cancels. A lift at or after it keeps the flag, so
                // the final return still reports a long press that fired; for example, with a 500
                // ms timeout a lift at 300 ms cancels.
                if (System.currentTimeMillis() - pressTime < ViewConfiguration.getLongPressTimeout()) {
                    cancelLongPress()
                }
            }

            else -> {
                return longPressTriggered
            }
        }

        return longPressTriggered
    }


}
