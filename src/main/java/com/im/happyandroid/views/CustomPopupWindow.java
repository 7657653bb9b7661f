/*
 * Serves as a PopupWindow dismiss listener and declares a nested Builder class and a
 * dismiss-listener interface, both currently empty.
 */
package com.im.happyandroid.views;

import android.widget.PopupWindow;

/**
 * 封装PopupWindow
 */
public class CustomPopupWindow implements PopupWindow.OnDismissListener {

    static public class Builder {
    }

    public interface OnMyDismissListener {
    }

    @Override
    public final void onDismiss() {
        throw new NullPointerException();
    }
}
