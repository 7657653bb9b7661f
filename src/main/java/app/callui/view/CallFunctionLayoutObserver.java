/*
 * Forwards LiveData changes to a CallFunctionLayout, and the mode given at construction picks the
 * target callback. Mode 0 expects a call Status and every other mode a call Scene, so each
 * instance must observe data of that type.
 */
package app.callui.view;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.CallFunctionLayout;
import com.trtc.tuikit.common.livedata.Observer;

public final class CallFunctionLayoutObserver implements Observer {
    public final int mode;
    public final CallFunctionLayout layout;

    public CallFunctionLayoutObserver(CallFunctionLayout callFunctionLayout, int mode) {
        this.mode = mode;
        this.layout = callFunctionLayout;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast runs before the callback, so a value of the wrong type fails with
        // ClassCastException and the layout is never called.
        switch (this.mode) {
            case 0:
                CallFunctionLayout.b(this.layout, (TUICallDefine.Status) obj);
                break;
            default:
                CallFunctionLayout.a(this.layout, (TUICallDefine.Scene) obj);
                break;
        }
    }
}
