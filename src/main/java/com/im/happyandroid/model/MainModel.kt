package com.im.happyandroid.model

import app.callback.CallbackDispatcher
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.VersionCheckResponseCallback
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.helper.UnreadCountCallback
import com.im.happyandroid.ui.MainActivity
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.databinding.MainBinding
import q.rorbin.badgeview.QBadgeView

/**
 * The main screen's IM start and the unread badge on its message tab.
 */
class MainModel : BaseModel() {
    lateinit var badge: QBadgeView

    fun initView(activity: MainActivity, binder: MainBinding) {
        if (!::badge.isInitialized) badge = QBadgeView(activity).bindTarget(binder.tvMessage.ivIcon)
        IMChatManager.initIM(activity)
        update()
    }

    /** Shows the IM unread total on the message tab. */
    fun update() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(UnreadCountCallback(CallbackDispatcher(this, 12)))
    }

    companion object {
        /** The update info for this version, or null, goes to callback. */
        fun checkVersion(activity: BaseActivity, versionName: String, callback: (Any?) -> Any?) {
            val params = HashMap<String, Any>()
            params["version"] = versionName
            NovateUtils.getInstanceAddHeader(activity)
                .rxGet("happy/v1/version/check", params, VersionCheckResponseCallback(CallbackForwarder(callback, 0), activity))
        }
    }
}
