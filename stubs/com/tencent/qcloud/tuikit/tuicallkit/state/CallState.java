/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.state;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.trtc.tuikit.common.livedata.LiveData;

public class CallState {
    private final LiveData<TUICallDefine.Scene> scene = new LiveData<>(null);

    public LiveData<TUICallDefine.Scene> getScene() {
        return scene;
    }
}
