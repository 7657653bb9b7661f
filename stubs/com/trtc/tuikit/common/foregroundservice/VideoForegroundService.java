/* Stand-in for com.trtc.tuikit.common (TUIKit common library): only the members this app calls. */
package com.trtc.tuikit.common.foregroundservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class VideoForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
