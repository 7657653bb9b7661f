/*
 * Holds the shared listener list that CallListenerObserver fans call-engine events out to and
 * defines the callback interface those listeners implement. It also turns call end reasons and
 * media types into Chinese display text. initCallObserver registers the forwarding observer with
 * the engine.
 */
package com.im.happyandroid.im.helper

import android.content.Context
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine

object CallListenerManager {

    /**
     * A plain, unsynchronized ArrayList with no add or remove helpers here, so callers change it
     * directly. Changing it from inside a callback would break the observer's for loop with
     * ConcurrentModificationException.
     */
    val listeners = arrayListOf<CallListener>()

    interface CallListener{
        fun onError(errorCode: Int, errMsg: String?)
        fun onCallReceived(callId: String?, inviterId: String?, inviteeList: MutableList<String>?, mediaType: TUICallDefine.MediaType?, extraInfo: TUICallDefine.CallObserverExtraInfo?)
        fun onCallBegin(callId: String?, mediaType: TUICallDefine.MediaType?)
        fun onCallEnd(callId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?, totalTime: Long)
        fun onCallNotConnected(callId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?)
        fun onUserReject(userId: String?)
        fun onUserNoResponse(userId: String?)
        fun onUserLineBusy(userId: String?)
        fun onUserJoin(userId: String?)
        fun onUserLeave(userId: String?)
        fun onUserSigExpired()
        fun onKickedOffline()
    }

    /** Hands the call engine's events to listeners; run once the call login is done. */
    fun initCallObserver(context: Context) = TUICallEngine.createInstance(context).addObserver(CallListenerObserver())

    /**
     * 通话状码的意思
     */
    fun getEndReasonText(reason: TUICallDefine.CallEndReason?): String {
        // A null reason, or any value not listed, falls to else and gives 其他原因.
        return when (reason) {
            TUICallDefine.CallEndReason.UNKNOWN -> "未知原因"
            TUICallDefine.CallEndReason.REJECT -> "对方拒绝"
            TUICallDefine.CallEndReason.NO_RESPONSE -> "对方未应答"
            TUICallDefine.CallEndReason.LINE_BUSY -> "对方忙线"
            TUICallDefine.CallEndReason.CANCELED -> "取消通话"
            TUICallDefine.CallEndReason.HANGUP -> "通话挂断"
            TUICallDefine.CallEndReason.OFFLINE -> "用户离线"
            else -> "其他原因"
        }
    }


    /**
     * 获取 通话类型
     */
    fun getMediaTypeText(mediaType: TUICallDefine.MediaType?): String {
        // A null media type, or any value other than Audio or Video, gives 未知类型.
        return when (mediaType) {
            TUICallDefine.MediaType.Audio -> "语音通话"
            TUICallDefine.MediaType.Video -> "视频通话"
            else -> "未知类型"
        }
    }
}
