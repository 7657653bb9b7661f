/*
 * Forwards the call-engine callbacks it overrides to each CallListener in
 * CallListenerManager.listeners, in list order and synchronously on the engine's calling thread;
 * onUserInviting is the one override that notifies no listener. Several callbacks pass on fewer
 * arguments than they receive: onCallBegin drops extraInfo, and onCallEnd and onCallNotConnected
 * drop userId and extraInfo. Every override except onError calls the superclass before notifying
 * listeners.
 */
package com.im.happyandroid.im.helper

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver

class CallListenerObserver: TUICallObserver(){
    /**
     * errMsg arrives non-null here, although the listener interface declares it nullable.
     */
    override fun onError(errorCode: Int, errMsg: String) {
        for (l in CallListenerManager.listeners){
            l.onError(errorCode, errMsg)
        }
    }

    override fun onCallReceived(
        callId: String?,
        callerId: String?,
        calleeIdList: MutableList<String>?,
        mediaType: TUICallDefine.MediaType?,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        // callerId is passed as the listener's inviterId, and calleeIdList as inviteeList.
        super.onCallReceived(callId, callerId, calleeIdList, mediaType, extraInfo)
        mediaType.toString()
        for (l in CallListenerManager.listeners){
            l.onCallReceived(callId, callerId, calleeIdList, mediaType, extraInfo)
        }
    }

    /**
     * extraInfo is not passed on; listeners get only the call id and the media type.
     */
    override fun onCallBegin(callId: String?, mediaType: TUICallDefine.MediaType?, extraInfo: TUICallDefine.CallObserverExtraInfo?) {
        super.onCallBegin(callId, mediaType, extraInfo)
        mediaType.toString()
        for (l in CallListenerManager.listeners){
            l.onCallBegin(callId, mediaType)
        }
    }

    /**
     * userId and extraInfo are dropped; totalTime is passed through unchanged.
     */
    override fun onCallEnd(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        userId: String?,
        totalTime: Long,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        super.onCallEnd(callId, mediaType, reason, userId, totalTime, extraInfo)
        reason.toString()
        for (l in CallListenerManager.listeners){
            l.onCallEnd(callId, mediaType, reason, totalTime)
        }
    }

    /**
     * Same as onCallEnd without totalTime: userId and extraInfo are not forwarded.
     */
    override fun onCallNotConnected(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        userId: String?,
        extraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        super.onCallNotConnected(callId, mediaType, reason, userId, extraInfo)
        reason.toString()
        for (l in CallListenerManager.listeners){
            l.onCallNotConnected(callId, mediaType, reason)
        }
    }

    override fun onUserReject(userId: String?) {
        super.onUserReject(userId)
        for (l in CallListenerManager.listeners){
            l.onUserReject(userId)
        }
    }

    override fun onUserNoResponse(userId: String?) {
        super.onUserNoResponse(userId)
        for (l in CallListenerManager.listeners){
            l.onUserNoResponse(userId)
        }
    }

    override fun onUserLineBusy(userId: String?) {
        super.onUserLineBusy(userId)
        for (l in CallListenerManager.listeners){
            l.onUserLineBusy(userId)
        }
    }

    override fun onUserJoin(userId: String?) {
        super.onUserJoin(userId)
        for (l in CallListenerManager.listeners){
            l.onUserJoin(userId)
        }
    }

    override fun onUserLeave(userId: String?) {
        super.onUserLeave(userId)
        for (l in CallListenerManager.listeners){
            l.onUserLeave(userId)
        }
    }

    /**
     * Loops over the listeners but calls none of them, so no listener learns that a user is being
     * invited.
     */
    override fun onUserInviting(userId: String?) {
        super.onUserInviting(userId)
        for (l in CallListenerManager.listeners){
            l.javaClass
        }
    }



    override fun onUserSigExpired() {
        super.onUserSigExpired()
        for (l in CallListenerManager.listeners){
            l.onUserSigExpired()
        }

    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        for (l in CallListenerManager.listeners){
            l.onKickedOffline()
        }
    }


}
