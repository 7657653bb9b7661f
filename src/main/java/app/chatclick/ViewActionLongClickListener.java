package app.chatclick;

import android.view.View;

import com.im.happyandroid.im.viewholder.VoiceMsgViewHolder;

public final class ViewActionLongClickListener implements View.OnLongClickListener {
    public final int index;

    public ViewActionLongClickListener(int index) {
        this.index = index;
    }

    /**
     * Returns true for every index, so the long press is always reported as consumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                {
                    // Reading the field forces the class to initialize.
                    int marker = VoiceMsgViewHolder.initMarker;
                    return true;
                }
            default:
                return true;
        }
    }
}
