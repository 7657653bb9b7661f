/*
 * Shows and hides one app-wide loading dialog held in the shared currentDialog slot. Showing first
 * dismisses whatever the slot holds, and dismissing always empties it. The public entry points
 * ignore null, finishing or destroyed activities. When called off the main thread, they re-post
 * themselves to the main looper.
 */
package om.im.happayandroid.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.views.HappyLoadingDialog

object LoadingUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var currentDialog: HappyLoadingDialog? = null

    fun showLoading(activity: BaseActivity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post { showDialog(activity) }
            return
        }
        showDialog(activity)
    }

    fun showDialog(activity: BaseActivity) {
        try {
            dismissDialog()
            currentDialog = HappyLoadingDialog.Builder(activity).build()
            currentDialog?.setCancelable(false)
            currentDialog?.setCanceledOnTouchOutside(false)
            // Without a window token the decor view is not attached yet and show would fail, so
            // the show is retried once after 100 ms.
            if (activity.window != null && activity.window.decorView.windowToken != null) {
                currentDialog?.show()
            } else {
                mainHandler.postDelayed({
                    // 再次尝试显示
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // The retry shows whatever currentDialog holds at that moment, which
                            // may be a newer dialog, or nothing if it was dismissed meanwhile.
                            currentDialog?.show()
                        }
                    } catch (e: Exception) {
                        e.message
                        currentDialog = null // 清空无效引用
                    }
                }, 100)
            }
        } catch (e: Exception) {
            e.message
            currentDialog = null // 清空无效引用
        }
    }

    fun dismissLoading(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Re-posting the whole call repeats the finishing and destroyed checks on the main
            // thread.
            mainHandler.post { dismissLoading(activity) }
            return
        }
        dismissDialog()
    }

    fun dismissDialog() {
        try {
            if (currentDialog != null && currentDialog!!.isShowing) {
                currentDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.message
        } finally {
            // The slot is cleared in finally, so it is empty even when dismiss throws.
            currentDialog = null
        }
    }
}
