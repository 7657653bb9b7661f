/*
 * Bare ViewBinding with no view fields; its getRoot returns null.
 */
package om.im.happayandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GlobalMessageNotifyLayoutBinding implements ViewBinding {
    public View getRoot() {
        return null;
    }
}
