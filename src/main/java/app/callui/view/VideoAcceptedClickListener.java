/*
 * Click listener for a VideoCallerAndCalleeAcceptedView. The mode set at construction selects
 * which static handler receives the view and the clicked View, so one class can back two different
 * controls.
 */
package app.callui.view;

import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;

public final class VideoAcceptedClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoCallerAndCalleeAcceptedView view;

    public VideoAcceptedClickListener(VideoCallerAndCalleeAcceptedView videoCallerAndCalleeAcceptedView, int mode) {
        this.mode = mode;
        this.view = videoCallerAndCalleeAcceptedView;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes to c, and every other mode, not only 1, falls through to g.
        switch (this.mode) {
            case 0:
                VideoCallerAndCalleeAcceptedView.c(this.view, v);
                break;
            default:
                VideoCallerAndCalleeAcceptedView.g(this.view, v);
                break;
        }
    }
}
