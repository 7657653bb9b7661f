/* Stand-in for the TUICallEngine SDK: only the members this app calls. No media: see TUICallKit. */
package com.tencent.cloud.tuikit.engine.call;

public final class TUICallDefine {
    public enum MediaType { Audio, Video }

    public enum Role { None, Caller }

    public enum Status { None }

    public enum Scene { }

    public enum CallEndReason { UNKNOWN, HANGUP, REJECT, NO_RESPONSE, OFFLINE, LINE_BUSY, CANCELED }

    public static class CallObserverExtraInfo {
    }

    public static class CallParams {
    }
}
