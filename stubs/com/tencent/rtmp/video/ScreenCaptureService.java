/* Stand-in for LiteAV (com.tencent.rtmp.video): only the members this app calls. No served version has this class. */
package com.tencent.rtmp.video;

import android.app.Service;

public abstract class ScreenCaptureService extends Service {
}
