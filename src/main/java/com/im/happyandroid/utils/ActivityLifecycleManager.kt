/*
 * A process-wide holder for the resumed Activity and a started flag, both kept current by the
 * tracker that init registers on the Application.
 */
package com.im.happyandroid.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application

@SuppressLint("StaticFieldLeak")
object ActivityLifecycleManager {
    var currentActivity: Activity? = null
    var foregroundStarted: Boolean = false

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
