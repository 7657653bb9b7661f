/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit.state;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.trtc.tuikit.common.livedata.LiveData;

import java.util.ArrayList;
import java.util.List;

public class UserState {
    public final LiveData<User> selfUser = new LiveData<>(new User());
    public final LiveData<List<User>> remoteUserList = new LiveData<>(new ArrayList<>());

    public static class User {
        public String id;
        public TUICallDefine.Role callRole = TUICallDefine.Role.None;
        public final LiveData<TUICallDefine.Status> callStatus = new LiveData<>(TUICallDefine.Status.None);
    }
}
