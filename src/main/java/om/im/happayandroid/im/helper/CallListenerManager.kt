/*
 * Keeps a process-wide list of call listeners, the interface they implement, and two functions
 * that turn call end reasons and media types into Chinese display text. CallListenerObserver walks
 * the list to relay SDK call events, so listeners register by adding themselves to the list
 * directly.
 */
package om.im.happayandroid.im.helper

import com.tencent.cloud.tuikit.engine.call.TUICallDefine

object CallListenerManager {
    /**
     * A plain unsynchronized ArrayList; listeners run in insertion order, and a listener added
     * twice is called twice. Changing the list while a dispatch is iterating it throws
     * ConcurrentModificationException.
     */
    val listeners = ArrayList<CallListener>()
    /**
     * Only onUserInviting has a default body, so implementers must override every other method.
     */
    interface CallListener {
        fun onCallReceived(callId: String?, callerId: String?, calleeIdList: List<String?>?, mediaType: TUICallDefine.MediaType?, extraInfo: TUICallDefine.CallObserverExtraInfo?)
        fun onCallBegin(sessionId: String?, mediaType: TUICallDefine.MediaType?)
        fun onCallEnd(sessionId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?, totalTime: Long)
        fun onCallNotConnected(sessionId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?)
        fun onUserInviting(userId: String?) {}
        fun onUserReject(userId: String?)
        fun onUserNoResponse(userId: String?)
        fun onUserLineBusy(userId: String?)
        fun onUserLeave(userId: String?)
        fun onUserJoin(userId: String?)
        fun onError(code: Int, msg: String)
        fun onKickedOffline()
        fun onUserSigExpired()
    }

    /**
     * Null and any reason not listed fall through to "其他原因".
     */
    fun getCallEndReasonText(reason: TUICallDefine.CallEndReason?): String {
        return when (reason) {
            TUICallDefine.CallEndReason.REJECT -> "对方拒绝"
            TUICallDefine.CallEndReason.NO_RESPONSE -> "对方未应答"
            TUICallDefine.CallEndReason.LINE_BUSY -> "对方忙线"
            TUICallDefine.CallEndReason.CANCELED -> "取消通话"
            TUICallDefine.CallEndReason.HANGUP -> "通话挂断"
            TUICallDefine.CallEndReason.OFFLINE -> "用户离线"
            TUICallDefine.CallEndReason.UNKNOWN -> "未知原因"
            else -> "其他原因"
        }
    }

    /**
     * Null or any type other than Audio and Video gives "未知类型".
     */
    fun getMediaTypeText(mediaType: TUICallDefine.MediaType?): String {
        return when (mediaType) {
            TUICallDefine.MediaType.Audio -> "语音通话"
            TUICallDefine.MediaType.Video -> "视频通话"
            else -> "未知类型"
        }
    }

}
