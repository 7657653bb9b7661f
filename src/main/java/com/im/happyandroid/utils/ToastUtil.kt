/*
 * Shows a custom toast near the top of the screen, with text from either a string resource or a
 * plain string. One Toast is kept in currentToast and reused on every call. Each call inflates a
 * fresh layout_toast view, fills its message, swaps that view into the shared Toast, anchors it at
 * the top with a 224 dp offset and shows it. The OnUi variants ignore destroyed activities and run
 * the work directly on the main thread, or post it with runOnUiThread from any other thread.
 */
package com.im.happyandroid.utils

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import om.im.happayandroid.R

object ToastUtil {
    /**
     * Shared across all calls and activities. It is created from the application context, so it
     * does not hold the calling activity.
     */
    private var currentToast: Toast? = null

    fun showResToast(activity: Activity, resId: Int) {
        val toastView = LayoutInflater.from(activity.applicationContext)
            .inflate(R.layout.layout_toast, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_toast_message)
        //如果之前还没有显示，就创建一个新的，否则多次点击时，使用同一个Toast显示
        if (currentToast == null) {
            // The text given to makeText is never what appears, because setView below replaces the
            // default view. It only matters the first time the Toast is created.
            currentToast = Toast.makeText(
                activity.applicationContext,
                activity.getString(resId),
                Toast.LENGTH_SHORT
            )
        }
        // The message is set on the newly inflated view, not on the Toast. Reusing the Toast
        // therefore still shows the current text.
        tvMessage.text = activity.getString(resId)
        currentToast?.setView(toastView)
        currentToast?.setGravity(Gravity.TOP, 0, DisplayUtils.dp2px(224, activity))
        currentToast?.show()
    }

    public fun showTextToast(activity: Activity, message: String) {
        val toastView = LayoutInflater.from(activity.applicationContext)
            .inflate(R.layout.layout_toast, null)
        val tvMessage = toastView.findViewById<TextView>(R.id.tv_toast_message)
        //如果之前还没有显示，就创建一个新的，否则多次点击时，使用同一个Toast显示
        if (currentToast == null) {
            currentToast = Toast.makeText(
                activity.applicationContext,
                message,
                Toast.LENGTH_SHORT
            )
        }
        tvMessage.text = message
        currentToast?.setView(toastView)
        currentToast?.setGravity(Gravity.TOP, 0, DisplayUtils.dp2px(224, activity))
        currentToast?.show()
    }

    public fun showResToastOnUi(activity: Activity, resId: Int) {
        if (activity.isDestroyed) {
            return
        }
        // A thread without a looper gets null from myLooper, so it also takes the runOnUiThread
        // branch.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showResToast(activity, resId)
        } else {
            activity.runOnUiThread { showResToast(activity, resId) }
        }
    }

    /**
     * Short alias that goes through the thread-aware text path.
     */
    fun show(activity: Activity, message: String) = showTextToastOnUi(activity, message)

    public fun showTextToastOnUi(activity: Activity, message: String) {
        if (activity.isDestroyed) {
            return
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showTextToast(activity, message)
        } else {
            activity.runOnUiThread { showTextToast(activity, message) }
        }
    }
}
