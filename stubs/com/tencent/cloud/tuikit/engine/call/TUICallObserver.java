/* Stand-in for the TUICallEngine SDK: only the members this app calls. No media: see TUICallKit. */
package com.tencent.cloud.tuikit.engine.call;

import java.util.List;

public abstract class TUICallObserver {
    public void onError(int code, String message) {
    }

    public void onCallReceived(String callId, String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType,
                               TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onCallEnd(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason,
                          String userId, long totalTime, TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onCallNotConnected(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason,
                                   String userId, TUICallDefine.CallObserverExtraInfo info) {
    }

    public void onUserReject(String userId) {
    }

    public void onUserNoResponse(String userId) {
    }

    public void onUserLineBusy(String userId) {
    }

    public void onUserJoin(String userId) {
    }

    public void onUserLeave(String userId) {
    }

    public void onUserInviting(String userId) {
    }

    public void onUserSigExpired() {
    }

    public void onKickedOffline() {
    }
}
