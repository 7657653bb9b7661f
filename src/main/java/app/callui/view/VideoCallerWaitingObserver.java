/*
 * Passes Boolean LiveData changes to a VideoCallerWaitingView, choosing static e for mode 0 and c
 * for any other mode.
 */
package app.callui.view;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.trtc.tuikit.common.livedata.Observer;

public final class VideoCallerWaitingObserver implements Observer {
    public final int mode;
    public final VideoCallerWaitingView view;

    public VideoCallerWaitingObserver(VideoCallerWaitingView videoCallerWaitingView, int mode) {
        this.mode = mode;
        this.view = videoCallerWaitingView;
    }

    @Override
    public void onChanged(Object obj) {
        // Both branches cast to Boolean, so only the chosen callback differs. A non-Boolean value
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                VideoCallerWaitingView.e(this.view, (Boolean) obj);
                break;
            default:
                VideoCallerWaitingView.c(this.view, (Boolean) obj);
                break;
        }
    }
}
