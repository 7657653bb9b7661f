package com.im.happyandroid.im.helper

import android.content.Context
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager

/** The call test screen's actions (CallTestClickListener). */
object CallTestHelper {
    /** A one-to-one call to the test user "user1", as the group test calls user1 to user3. */
    fun startTestCall(context: Context, isAudio: Boolean) = IMChatManager.startCall(
        context, "user1", if (isAudio) TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
    )

    fun getCallStateInfo(): String {
        val self = CallManager.instance.userState.selfUser.get()
        return "id: ${self.id}\nrole: ${self.callRole}\nstatus: ${self.callStatus.get()}"
    }
}
