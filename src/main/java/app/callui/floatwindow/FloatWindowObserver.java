/*
 * Adapts one FloatWindowView to a LiveData observer. The mode chosen at construction decides which
 * of three static callbacks receives each changed value, so one class can serve three separate
 * subscriptions.
 */
package app.callui.floatwindow;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.trtc.tuikit.common.livedata.Observer;

public final class FloatWindowObserver implements Observer {
    public final int mode;
    public final FloatWindowView view;

    public FloatWindowObserver(FloatWindowView floatWindowView, int mode) {
        this.mode = mode;
        this.view = floatWindowView;
    }

    @Override
    public void onChanged(Object obj) {
        // Mode 0 passes the value on uncast. Mode 1 needs an Integer, and any other mode a
        // Boolean; a value of the wrong type throws ClassCastException here.
        switch (this.mode) {
            case 0:
                FloatWindowView.b(this.view, obj);
                break;
            case 1:
                FloatWindowView.a(this.view, (Integer) obj);
                break;
            default:
                FloatWindowView.d(this.view, (Boolean) obj);
                break;
        }
    }
}
