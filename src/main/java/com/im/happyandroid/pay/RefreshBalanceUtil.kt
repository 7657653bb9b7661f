/*
 * Reads the stored user through SharepreferencesUtils and requests its balance from
 * PublicInterface, handing the result to RefreshMoneyCallback.
 */
package com.im.happyandroid.pay

import android.app.Activity
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.utils.SharepreferencesUtils

object RefreshBalanceUtil {

    fun refreshBalance(activity: Activity) {
        val userInfo: UserInfo = SharepreferencesUtils.getUserInfo()
        PublicInterface.getUserBalance(activity, userInfo, RefreshMoneyCallback())
    }
}
