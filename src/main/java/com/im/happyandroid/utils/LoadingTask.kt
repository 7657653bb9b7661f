/*
 * Runnable that, for action 0, passes the activity to LoadingUtils.showLoadingDialog, and for any
 * other action re-shows LoadingUtils.dialog, but only while the activity is neither finishing nor
 * destroyed.
 */
package com.im.happyandroid.utils

import com.im.happyandroid.base.BaseActivity

class LoadingTask(
    private val activity: BaseActivity,
    private val action: Int // 0: showLoadingDialog, else: show the existing dialog
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                LoadingUtils.showLoadingDialog(activity)
            }

            else -> {
                // 执行显示操作
                if (!activity.isFinishing && !activity.isDestroyed) {
                    LoadingUtils.dialog?.show()
                }
            }
        }
    }
}
