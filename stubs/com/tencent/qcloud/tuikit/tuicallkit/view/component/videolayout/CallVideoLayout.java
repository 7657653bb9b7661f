/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

public class CallVideoLayout {
    /** There are no call screens in the stand-in, so never a single-call layout. */
    public static SingleCallVideoLayout getSingleCallVideoLayoutInstance() {
        return null;
    }
}
