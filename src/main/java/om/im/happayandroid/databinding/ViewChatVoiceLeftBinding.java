/*
 * Implements ViewBinding with no stored views; getRoot returns null.
 */
package om.im.happayandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewChatVoiceLeftBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
