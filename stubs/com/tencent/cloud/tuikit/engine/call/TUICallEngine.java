/* Stand-in for the TUICallEngine SDK: only the members this app calls. No media: see TUICallKit. */
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngine {
    private static final TUICallEngine INSTANCE = new TUICallEngine();
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();

    public static TUICallEngine createInstance(Context context) {
        return INSTANCE;
    }

    public void addObserver(TUICallObserver observer) {
        observers.add(observer);
    }

    /** With no media to connect, a call begins and ends at once; the observers hear both on the main thread. */
    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        String callId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TUICallObserver o : observers) o.onCallBegin(callId, mediaType, null);
            for (TUICallObserver o : observers) o.onCallEnd(callId, mediaType, TUICallDefine.CallEndReason.HANGUP, null, 0, null);
        });
    }
}
