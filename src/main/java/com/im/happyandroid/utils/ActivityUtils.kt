/*
 * Keeps a stack of live activities in creation order. The nested callbacks push each created
 * activity and remove it when it is destroyed, so the top is the newest one still alive. The stack
 * changes only after an instance of the callbacks is registered with an Application.
 */
package com.im.happyandroid.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

object ActivityUtils {

    // Activity 管理栈
    val activityStack: Stack<Activity> = Stack()

    // Activity 生命周期回调
    class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.remove(activity) // 移除旧的，避免重复
            activityStack.push(activity) // 添加新的
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }
    }
}
