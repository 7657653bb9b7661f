/*
 * Lifecycle callbacks that keep ActivityLifecycleManager's shared state current. The first
 * onActivityStarted sets foregroundStarted, and nothing here resets it. Each resume records that
 * activity as currentActivity, while stop and destroy clear it only if it still points at the same
 * activity.
 */
package com.im.happyandroid.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (!ActivityLifecycleManager.foregroundStarted) {
            // 应用第一次进入前台
            ActivityLifecycleManager.foregroundStarted = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleManager.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The check matters because the next activity resumes before the previous one stops;
        // clearing unconditionally would drop the newly resumed activity.
        if (ActivityLifecycleManager.currentActivity == activity) {
            ActivityLifecycleManager.currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 移除当前的Activity
        if (ActivityLifecycleManager.currentActivity == activity) {
            ActivityLifecycleManager.currentActivity = null
        }
    }

}
