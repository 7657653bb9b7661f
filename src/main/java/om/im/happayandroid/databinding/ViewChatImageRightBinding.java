/*
 * Implements ViewBinding with no fields, and getRoot returns null.
 */
package om.im.happayandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewChatImageRightBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
