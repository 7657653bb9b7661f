package app.chatclick;

import android.view.View;

import com.im.happyandroid.bean.event.OpenGiftPanelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Dispatches view clicks to the handler selected by the action index.
 */
public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick; any index without a case does nothing.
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
                    return;
                }
            case 1:
                {
                    return;
                }
            case 2:
                // Posts a new event on the default bus on every click; the subscribers decide what
                // opening the gift panel means.
                EventBus.getDefault().post(new OpenGiftPanelEvent());
                return;
            // Index 15 leaves the switch without calling anything.
            case 15:
                break;
        }
    }

    private void ignoreView(View view) {
    }
}
