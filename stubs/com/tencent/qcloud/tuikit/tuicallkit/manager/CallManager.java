/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.manager;

import com.tencent.qcloud.tuikit.tuicallkit.state.CallState;
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

public class CallManager {
    public static final CallManager instance = new CallManager();
    public final UserState userState = new UserState();
    private final CallState callState = new CallState();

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
