/*
 * Consumes every long click, whatever the index, by returning true, so the event is not passed on
 * to other long-click handling for the view.
 */
package app.chatclick;

import android.view.View;

public final class ViewActionLongClickListener implements View.OnLongClickListener {
    public final int index;

    public ViewActionLongClickListener(int index) {
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                {
                    return true;
                }
            default:
                return true;
        }
    }
}
