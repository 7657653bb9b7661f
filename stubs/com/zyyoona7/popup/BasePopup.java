// Stand-in for EasyPopup (com.zyyoona7.popup): only the members this app calls, under the (shortened) names it uses.
package com.zyyoona7.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopup {
    /** The window, once a() has built it. */
    public PopupWindow a;
    public Context b;
    /** Content view; a() inflates layout d when it is null. */
    public View c;
    public int d;
    /** Width and height (LayoutParams values). */
    public int e;
    public int f;
    /** Focusable. */
    public boolean g;
    /** Anchor. */
    public View h;
    public int i;
    public int j;
    public boolean k;

    /** Builds the window. */
    public void a() {
        if (c == null) c = LayoutInflater.from(b).inflate(d, null);
        a = new PopupWindow(c, e, f, g);
    }

    /** The content view. */
    public View d() {
        return c;
    }

    public void dismiss() {
        if (a != null) a.dismiss();
    }

    /** x offset for showAsDropDown: none, so the window lines up with the anchor's left edge. */
    public static int b(View anchor, int gravity, int size) {
        return 0;
    }

    /** y offset for showAsDropDown: none, so the window opens just below the anchor. */
    public static int c(View anchor, int gravity, int size) {
        return 0;
    }
}
