/* Stand-in for the TUICallEngine SDK: only the members this app calls. No media: see TUICallKit. */
package com.tencent.cloud.tuikit.engine.common;

public final class TUICommonDefine {
    public interface Callback {
    }
}
