/*
 * Sets up process-wide services at startup. Loading the companion registers SmartRefreshLayout
 * defaults. onCreate then stores the application context, initializes MMKV, installs the crash
 * handler writing under the external files directory, and tries to load a native library. Finally
 * it starts activity tracking and routes IM messages to ActivityMessageNotifier.
 */
package com.im.happyandroid.application

import android.app.Application
import android.content.Context
import app.refresh.ClassicsRefreshCreator
import com.im.happyandroid.bug.CrashHandler
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.utils.ActivityLifecycleManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.Objects

open class HappyApplication : Application() {

    companion object {
        lateinit var appContext: Context

        init {
            // The initializer reads the lateinit appContext only when a refresh layout is
            // initialized, so it must run after onCreate has set it, or it throws
            // UninitializedPropertyAccessException.
            SmartRefreshLayout.setDefaultRefreshInitializer { _, _ -> appContext }
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsRefreshCreator())
            SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsRefreshCreator())
        }
    }

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext
        MMKV.initialize(this)

        // requireNonNull throws NullPointerException when external storage is unavailable, which
        // stops onCreate before any later setup runs.
        val crashDir = Objects.requireNonNull(this.getExternalFilesDir(null)).absolutePath + "/crash/"
        CrashHandler.getInstance().init(appContext, crashDir)

        // A failure to load the native library is caught, so startup continues without it.
        try {
            System.loadLibrary("unity")
        } catch (e: UnsatisfiedLinkError) {
            e.toString()
        } catch (e: Exception) {
            e.toString()
        }

        ActivityLifecycleManager.init(this)
        ActivityMessageNotifier.init(this)
        // The notifier is initialized before it is registered as a listener, so it never receives
        // a message without its application set.
        IMChatManager.addMessageListener(ActivityMessageNotifier)
    }
}
