/*
 * Splash screen that, unless it is a redundant launcher start, submits a DeferredCleanupTask to
 * the shared thread pool and then requests channel configuration with callbacks holding this
 * activity.
 */
package com.im.happyandroid.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import app.callback.CallbackDispatcher
import app.callback.DeferredCleanupTask
import app.callback.LazyActionInvoker

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.config.ConfigHelper
import com.im.happyandroid.utils.ThreadPool

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher MAIN start into a task that already has a root activity finishes at once, so
        // the startup work below runs only for a fresh task.
        if (!isTaskRoot && intent != null) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }

        val threadPool = ThreadPool.getInstance()
        threadPool.newPoolExecutor(DeferredCleanupTask(0))
        ConfigHelper.fetchChannelConfig(this, CallbackDispatcher(this, 0), LazyActionInvoker(4))
    }

    override fun setupViews() {

    }
}
