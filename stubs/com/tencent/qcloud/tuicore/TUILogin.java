/* Stand-in for TUICore: only the members this app calls. */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;

public class TUILogin {
    private static volatile String userSig;

    /**
     * Nothing to sign in to beyond the IM stand-in: keeps the sig (a token of the stand-in server, which the call
     * engine asks with), lets the call kit hear the engine ahead of the observers the app adds on success, and
     * reports success on the main thread.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        TUILogin.userSig = userSig;
        TUICallEngine.createInstance(context).addObserver(CallManager.instance.observer);
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public static String getUserSig() {
        return userSig;
    }
}
