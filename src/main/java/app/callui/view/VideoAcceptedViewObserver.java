/*
 * Forwards LiveData values to a VideoCallerAndCalleeAcceptedView. Mode 0 hands a Boolean to b, and
 * any other mode hands a String to f, so each instance must be registered on data of the matching
 * type.
 */
package app.callui.view;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.trtc.tuikit.common.livedata.Observer;

public final class VideoAcceptedViewObserver implements Observer {
    public final int mode;
    public final VideoCallerAndCalleeAcceptedView view;

    public VideoAcceptedViewObserver(VideoCallerAndCalleeAcceptedView videoCallerAndCalleeAcceptedView, int mode) {
        this.mode = mode;
        this.view = videoCallerAndCalleeAcceptedView;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast happens inside onChanged, so a mismatched value throws ClassCastException
        // there.
        switch (this.mode) {
            case 0:
                VideoCallerAndCalleeAcceptedView.b(this.view, (Boolean) obj);
                break;
            default:
                VideoCallerAndCalleeAcceptedView.f(this.view, (String) obj);
                break;
        }
    }
}
