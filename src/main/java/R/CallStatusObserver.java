/*
 * Lets one Observer implementation serve ten different receivers. Each instance pairs a target
 * object with an index, and every onChanged call casts the target and the observed value to the
 * types that index expects, then passes both to a static method on the target's class. The index
 * must match the target's class and the value type the observed data carries. A mismatch throws
 * ClassCastException inside onChanged, not when the observer is built.
 */
package R;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature;
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingVibratorFeature;
import com.tencent.qcloud.tuikit.tuicallkit.view.SingleCallView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallTimerView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingNotificationBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.SelectGroupMemberActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.JoinCallViewManager;
import com.trtc.tuikit.common.livedata.Observer;

/**
 * Forwards observed values to the handler selected by the index.
 */
public final class CallStatusObserver implements Observer {
    /**
     * Fixed at construction. Values 0 through 8 each pick a specific handler; any other value,
     * negatives included, falls to the default branch.
     */
    public final int index;
    /**
     * Held as Object and cast only inside onChanged, so the observer keeps a strong reference to
     * the target for its whole lifetime.
     */
    public final Object target;

    public CallStatusObserver(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Example: index 4 casts the value to Integer and the target to CallTimerView. Indexes 2
        // and 6 expect Boolean, and all others expect a call status. A null value passes any of
        // these casts unchanged.
        switch (index) {
            case 0:
                CallingBellFeature.a((CallingBellFeature) this.target, (TUICallDefine.Status) value);
                return;
            case 1:
                CallingVibratorFeature.a((CallingVibratorFeature) this.target, (TUICallDefine.Status) value);
                return;
            case 2:
                AudioCallerWaitingAndAcceptedView.c((AudioCallerWaitingAndAcceptedView) this.target, (Boolean) value);
                return;
            case 3:
                CallHintView.a((CallHintView) this.target, (TUICallDefine.Status) value);
                return;
            case 4:
                CallTimerView.a((CallTimerView) this.target, (Integer) value);
                return;
            case 5:
                TUICallKitImpl.b((TUICallKitImpl) this.target, (TUICallDefine.Status) value);
                return;
            case 6:
                SingleCallView.a((SingleCallView) this.target, (Boolean) value);
                return;
            case 7:
                IncomingNotificationBanner.a((IncomingNotificationBanner) this.target, (TUICallDefine.Status) value);
                return;
            case 8:
                SelectGroupMemberActivity.p((SelectGroupMemberActivity) this.target, (TUICallDefine.Status) value);
                return;
            // Every index outside 0–8 lands here, so an unexpected index routes to
            // JoinCallViewManager and throws if the target is not one.
            default:
                JoinCallViewManager.a((JoinCallViewManager) this.target, (TUICallDefine.Status) value);
                return;
        }
    }
}
