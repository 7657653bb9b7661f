/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import java.util.List;

/** The single-call screen's panels the app fills (gift wall, programme lists): with no screen, a plain object that keeps them. */
public class SingleCallVideoLayout {
    public List<?> giftWall;
    public int giftWallTotal;
    public String onlineTimeText;
    public List<?> features;
    public String myOnlineTimeText;
    public List<?> myFeatures;

    public void setGiftWallData(List<?> gifts, int total, Object adapter) {
        giftWall = gifts;
        giftWallTotal = total;
    }

    public void setFeatureList(String onlineTimeText, List<?> features) {
        this.onlineTimeText = onlineTimeText;
        this.features = features;
    }

    public void setMyFeatureList(String onlineTimeText, List<?> features) {
        myOnlineTimeText = onlineTimeText;
        myFeatures = features;
    }
}
