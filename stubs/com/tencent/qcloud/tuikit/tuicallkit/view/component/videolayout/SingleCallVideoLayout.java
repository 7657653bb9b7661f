/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import java.util.List;

/** The single-call screen's panels the app fills (gift wall, programme lists); nothing to show here. */
public class SingleCallVideoLayout {
    public void setGiftWallData(List<?> gifts, int total, Object adapter) {
    }

    public void setFeatureList(String onlineTimeText, List<?> features) {
    }

    public void setMyFeatureList(String onlineTimeText, List<?> features) {
    }
}
