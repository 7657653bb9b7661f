/* Stand-in for TUICallKit: only the members this app calls. No media and no call screens. */
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

import java.util.ArrayList;
import java.util.List;

public class TUICallKit {
    private final Context context;

    private TUICallKit(Context context) {
        this.context = context;
    }

    public static TUICallKit createInstance(Context context) {
        return new TUICallKit(context);
    }

    public void enableIncomingBanner(boolean enable) {
    }

    public void enableFloatWindow(boolean enable) {
    }

    /** The logged-in user is the caller until the call ends or does not connect (CallManager's observer clears it). */
    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        UserState state = CallManager.instance.userState;
        UserState.User self = state.selfUser.get();
        self.id = V2TIMManager.getInstance().getLoginUser();
        self.callRole = TUICallDefine.Role.Caller;
        List<UserState.User> remote = new ArrayList<>();
        for (String id : userIdList) {
            UserState.User user = new UserState.User();
            user.id = id;
            remote.add(user);
        }
        state.remoteUserList.set(remote);
        TUICallEngine.createInstance(context).calls(userIdList, mediaType, params, callback);
    }

    public void groupCall(String groupId, List<String> userIdList, TUICallDefine.MediaType mediaType,
                          TUICallDefine.CallParams params, TUICommonDefine.Callback callback) {
        calls(userIdList, mediaType, params, callback);
    }
}
