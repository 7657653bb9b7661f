package app.chatclick;

import android.view.View;

import com.im.happyandroid.bean.event.OpenGiftPanelEvent;
import com.im.happyandroid.im.viewholder.CustomMsgUnionViewHolder;
import com.im.happyandroid.pay.DiamondRechargeDialog;
import com.tencent.qcloud.tuikit.tuicallkit.view.GroupCallView;
import com.tencent.qcloud.tuikit.tuicallkit.view.SingleCallView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioAndVideoCalleeWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsFragment;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.VideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * Dispatches view clicks to the handler selected by the action index.
 */
public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick; any value outside 0 to 20 goes to the default branch.
     */
    public final int index;

    public ViewActionClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Each index maps to one fixed static handler that receives the clicked view, so
        // renumbering cases changes what existing listeners call.
        switch (index) {
            case 0:
                {
                    // Reading the field forces the class to initialize.
                    int marker = CustomMsgUnionViewHolder.initMarker;
                    return;
                }
            case 1:
                {
                    // Reading the field forces the class to initialize.
                    int marker = DiamondRechargeDialog.initMarker;
                    return;
                }
            case 2:
                // Posts a new event on the default bus on every click; the subscribers decide what
                // opening the gift panel means.
                EventBus.getDefault().post(new OpenGiftPanelEvent());
                return;
            case 3:
                AudioAndVideoCalleeWaitingView.a(view);
                return;
            case 4:
                AudioAndVideoCalleeWaitingView.b(view);
                return;
            case 5:
                AudioCallerWaitingAndAcceptedView.a(view);
                return;
            case 6:
                AudioCallerWaitingAndAcceptedView.b(view);
                return;
            case 7:
                VideoCallerAndCalleeAcceptedView.i(view);
                return;
            case 8:
                VideoCallerAndCalleeAcceptedView.d(view);
                return;
            case 9:
                VideoCallerAndCalleeAcceptedView.j(view);
                return;
            case 10:
                VideoCallerAndCalleeAcceptedView.a(view);
                return;
            case 11:
                VideoCallerAndCalleeAcceptedView.h(view);
                return;
            case 12:
                VideoCallerWaitingView.f(view);
                return;
            case 13:
                VideoCallerWaitingView.b(view);
                return;
            case 14:
                VideoCallerWaitingView.d(view);
                return;
            // Index 15 leaves the switch without calling anything; 16 breaks after its call, which
            // ends onClick just as return does.
            case 15:
                break;
            case 16:
                GroupCallView.a(view);
                break;
            case 17:
                SingleCallView.b(view);
                return;
            case 18:
                RecentCallsFragment.f(view);
                return;
            case 19:
                SingleCallVideoLayout.a(view);
                return;
            case 20:
                VideoView.c(view);
                return;
            // Negative indexes and those above 20 land here rather than failing.
            default:
                VideoView.d(view);
                return;
        }
    }

    private void ignoreView(View view) {
    }
}
