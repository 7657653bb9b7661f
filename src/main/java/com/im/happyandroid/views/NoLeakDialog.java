/*
 * Dialog that ignores cancel, show and dismiss listeners and messages, and on dismiss also closes
 * a DialogFragment held through a weak reference. Each setter override discards its argument
 * without calling super, so these setters never pass callbacks to the base Dialog.
 */
package com.im.happyandroid.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class NoLeakDialog extends Dialog {

    /**
     * The referent must be a DialogFragment, because dismiss casts it; the weak reference lets the
     * fragment be collected while the dialog still exists.
     */
    public WeakReference fragmentRef;

    public NoLeakDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void setOnCancelListener(OnCancelListener listener) {

    }

    @Override
    public final void setOnShowListener(OnShowListener listener) {

    }

    @Override
    public final void setOnDismissListener(OnDismissListener listener) {

    }

    @Override
    public final void setCancelMessage(Message msg) {

    }

    @Override
    public final void setDismissMessage(Message msg) {

    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Both the reference and its referent are checked, since the fragment may already have
        // been collected; dismissAllowingStateLoss still closes it after its state has been saved.
        if(fragmentRef!=null&&fragmentRef.get()!=null){
            ((DialogFragment)fragmentRef.get()).dismissAllowingStateLoss();
        }

    }
}
