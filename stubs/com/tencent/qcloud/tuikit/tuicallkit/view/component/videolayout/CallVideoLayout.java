/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;

public class CallVideoLayout {
    /** The layout of the one-to-one call in progress; null when no call is in progress. */
    public static SingleCallVideoLayout getSingleCallVideoLayoutInstance() {
        return CallManager.instance.callLayout;
    }
}
