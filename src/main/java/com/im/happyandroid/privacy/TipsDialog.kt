/*
 * Shows and hides one permission-tips banner and holds the latest TipsDialogFragment so that
 * dismissTips can close it.
 */
package com.im.happyandroid.privacy

import android.os.Bundle
import com.im.happyandroid.base.BaseActivity
import om.im.happayandroid.R

object TipsDialog {

    var fragment: TipsDialogFragment? = null

    fun showTips(activity: BaseActivity) {
        val message = activity.getString(R.string.authority_tips)
        // Each call builds a new fragment and overwrites the reference, so dismissTips reaches
        // only the latest one.
        fragment = TipsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("tips_message", message)
            }
        }
        fragment?.show(activity.supportFragmentManager, "TipsDialogFragment")
    }

    fun dismissTips() {
        if (fragment?.isVisible == true) {
            fragment?.dismiss()
        }
    }
}
