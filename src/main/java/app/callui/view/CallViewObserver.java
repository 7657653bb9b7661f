/*
 * Routes LiveData changes to one of four call views and passes the stored Context along. The mode
 * fixed at construction decides both the view type the held View is cast to and the value type
 * expected. The view and the mode given to a constructor must therefore match.
 */
package app.callui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.multicall.MultiCallWaitingView;
import com.trtc.tuikit.common.livedata.Observer;

public final class CallViewObserver implements Observer {
    public final Context context;
    public final View view;
    public final int mode;

    /**
     * Accepts the view as a ViewGroup. Both constructors fill the same three fields, so instances
     * built either way behave alike.
     */
    public CallViewObserver(ViewGroup viewGroup, int mode, Context context) {
        this.mode = mode;
        this.context = context;
        this.view = viewGroup;
    }

    public CallViewObserver(Context context, View view, int mode) {
        this.mode = mode;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onChanged(Object obj) {
        // Mode 0 means the accepted-video view with a Boolean, and mode 1 the hint view with a
        // network-quality hint. Mode 2 means the single-call layout with a String, and any other
        // mode the multi-call waiting view with a String. A mismatched view or value throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                VideoCallerAndCalleeAcceptedView.e((VideoCallerAndCalleeAcceptedView) this.view, this.context, (Boolean) obj);
                break;
            case 1:
                CallHintView.c((CallHintView) this.view, this.context, (Constants.NetworkQualityHint) obj);
                break;
            case 2:
                SingleCallVideoLayout.j(this.context, (SingleCallVideoLayout) this.view, (String) obj);
                break;
            default:
                MultiCallWaitingView.a(this.context, (MultiCallWaitingView) this.view, (String) obj);
                break;
        }
    }
}
