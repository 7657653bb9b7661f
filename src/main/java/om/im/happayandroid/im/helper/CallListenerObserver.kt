/*
 * Relays each call event from the TUICallObserver SDK base class to every listener in
 * CallListenerManager.listeners, in list order and on the thread that delivers the callback. Every
 * override except onError calls super first. Some arguments are dropped on the way: the extra info
 * for begin, and the user id and extra info for end and not-connected.
 */
package om.im.happayandroid.im.helper

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver

class CallListenerObserver : TUICallObserver() {
    /**
     * The extra info argument is not forwarded to listeners.
     */
    override fun onCallBegin(sessionID: String?, mediaType: TUICallDefine.MediaType?, info: TUICallDefine.CallObserverExtraInfo?) {
        super.onCallBegin(sessionID, mediaType, info)
        mediaType.toString()
        CallListenerManager.listeners.forEach { it.onCallBegin(sessionID, mediaType) }
    }

    /**
     * Forwards totalTime unchanged but drops userID and info.
     */
    override fun onCallEnd(sessionID: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?, userID: String?, totalTime: Long, info: TUICallDefine.CallObserverExtraInfo?) {
        super.onCallEnd(sessionID, mediaType, reason, userID, totalTime, info)
        reason.toString()
        CallListenerManager.listeners.forEach { it.onCallEnd(sessionID, mediaType, reason, totalTime) }
    }

    /**
     * Drops userID and info; the reason reaches listeners unchanged.
     */
    override fun onCallNotConnected(sessionID: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?, userID: String?, info: TUICallDefine.CallObserverExtraInfo?) {
        super.onCallNotConnected(sessionID, mediaType, reason, userID, info)
        reason.toString()
        CallListenerManager.listeners.forEach { it.onCallNotConnected(sessionID, mediaType, reason) }
    }

    /**
     * This is the only relay that passes the extra info object on, together with the callee list.
     */
    override fun onCallReceived(sessionID: String?, callerId: String?, calleeIdList: List<String>?, mediaType: TUICallDefine.MediaType?, info: TUICallDefine.CallObserverExtraInfo?) {
        super.onCallReceived(sessionID, callerId, calleeIdList, mediaType, info)
        mediaType.toString()
        CallListenerManager.listeners.forEach { it.onCallReceived(sessionID, callerId, calleeIdList, mediaType, info) }
    }

    /**
     * Unlike the other overrides, this one does not call super before relaying.
     */
    override fun onError(code: Int, errMsg: String) {
        CallListenerManager.listeners.forEach { it.onError(code, errMsg) }
    }

    override fun onKickedOffline() {
        super.onKickedOffline()
        CallListenerManager.listeners.forEach { it.onKickedOffline() }
    }

    override fun onUserInviting(userId: String?) {
        super.onUserInviting(userId)
        CallListenerManager.listeners.forEach { it.onUserInviting(userId) }
    }

    override fun onUserJoin(userId: String?) {
        super.onUserJoin(userId)
        CallListenerManager.listeners.forEach { it.onUserJoin(userId) }
    }

    override fun onUserLeave(userId: String?) {
        super.onUserLeave(userId)
        CallListenerManager.listeners.forEach { it.onUserLeave(userId) }
    }

    override fun onUserLineBusy(userId: String?) {
        super.onUserLineBusy(userId)
        CallListenerManager.listeners.forEach { it.onUserLineBusy(userId) }
    }

    override fun onUserNoResponse(userId: String?) {
        super.onUserNoResponse(userId)
        CallListenerManager.listeners.forEach { it.onUserNoResponse(userId) }
    }

    override fun onUserReject(userId: String?) {
        super.onUserReject(userId)
        CallListenerManager.listeners.forEach { it.onUserReject(userId) }
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        CallListenerManager.listeners.forEach { it.onUserSigExpired() }
    }
}
