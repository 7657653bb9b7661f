/*
 * Re-runs IMChatManager.initIM for the given activity when the SDK reports a kick offline or an
 * experimental 'onLogout' notification, which fetches the sign again and logs in anew.
 */
package com.im.happyandroid.im.helper

import com.im.happyandroid.ui.MainActivity
import com.tencent.imsdk.v2.V2TIMSDKListener

class IMSDKListener(private val activity: MainActivity) : V2TIMSDKListener() {
    override fun onExperimentalNotify(param: String?, data: Any?) {
        super.onExperimentalNotify(param, data)
        data.toString()
        if (param == "onLogout") {
            IMChatManager.initIM(activity)
        }
    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        // 重新初始化im
        IMChatManager.initIM(activity)

    }

}
