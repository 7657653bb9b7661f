/*
 * Shows and hides one shared loading dialog from any thread. Both entry points ignore finishing or
 * destroyed activities and move work to the main thread through one Handler. Showing always
 * dismisses the previous dialog first, so at most one dialog is referenced. If the activity's
 * window has no token yet, showing is retried once 100 ms later.
 */
package com.im.happyandroid.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.views.HappyLoadingDialog

/**
 * @Description: 加载提示工具类
 */
object LoadingUtils {
    /**
     * Cleared to null after every dismissal and after a failed show.
     */
    var dialog: HappyLoadingDialog? = null // 弹窗实例
    private val mainHandler = Handler(Looper.getMainLooper()) // 主线程处理器

    /**
     * 显示加载提示弹窗
     */
    fun showLoading(activity: BaseActivity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showLoadingDialog(activity) }
        } else {
            showLoadingDialog(activity)
        }
    }

    fun showLoadingDialog(
        activity: BaseActivity
    ) {
        try {
            dismissLoadingDialog()
            val builder = HappyLoadingDialog.Builder(activity)
            dialog = builder.build()
            if (dialog is HappyLoadingDialog) {
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                // A decor view without a window token is not attached yet, and showing a dialog at
                // that point fails, hence the delayed retry.
                if (null != activity.window && null != activity.window.decorView
                        .windowToken) {
                    dialog?.show()
                } else {
                    // 延迟重试
                    mainHandler.postDelayed(
                        {
                            try {
                                // The activity may finish within the 100 ms, so its state is
                                // checked again before showing.
                                if (dialog is HappyLoadingDialog && !activity.isFinishing && !activity.isDestroyed) {
                                    dialog?.show()
                                }
                            } catch (e: Exception) {
                                e.message
                                dialog = null
                            }
                        },
                        100
                    )
                }
            }
        } catch (e: Exception) {
            e.message
            dialog = null
        }
    }

    /**
     * 关闭加载提示弹窗
     */
    fun dismissLoading(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dismissLoading(activity) }
        } else {
            // Dismisses the shared dialog whichever activity showed it; the argument only decides
            // whether the call proceeds.
            dismissLoadingDialog()
        }
        /*主线程安全*/
    }

    fun dismissLoadingDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.message
        } finally {
            dialog = null
        }
    }
}
