/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.manager;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState;
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;

import java.util.ArrayList;

public class CallManager {
    public static final CallManager instance = new CallManager();
    public final UserState userState = new UserState();
    private final CallState callState = new CallState();
    /** The single-call layout of the call in progress (CallVideoLayout hands it out); null between calls. */
    public SingleCallVideoLayout callLayout;

    /**
     * The kit's own engine observer (added at TUILogin, so it hears each event before the app's observers): a call
     * that begins gets its layout; one that ends or does not connect clears the call state.
     */
    public final TUICallObserver observer = new TUICallObserver() {
        @Override
        public void onCallBegin(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallObserverExtraInfo info) {
            callLayout = new SingleCallVideoLayout();
        }

        @Override
        public void onCallEnd(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason,
                              String userId, long totalTime, TUICallDefine.CallObserverExtraInfo info) {
            reset();
        }

        @Override
        public void onCallNotConnected(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason,
                                       String userId, TUICallDefine.CallObserverExtraInfo info) {
            reset();
        }
    };

    private void reset() {
        callLayout = null;
        userState.selfUser.get().callRole = TUICallDefine.Role.None;
        userState.remoteUserList.set(new ArrayList<>());
    }

    public static CallManager getInstance() {
        return instance;
    }

    public CallState getCallState() {
        return callState;
    }

    /** The app's Java callers reach the instance as CallManager.Companion.getInstance(). */
    public static final class Companion {
        public CallManager getInstance() {
            return instance;
        }
    }
}
