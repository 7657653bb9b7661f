package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Voice signature recorder: text to read, volume icon, time and status.
 */
public final class ActivityVoiceSignatureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSignature;
    public final ImageView b;
    public final TextView j;
    public final TextView tvRecordStatus;
    public final TextView tvRecordHint;
    public final LinearLayout llLayoutOperationVoice;

    public ActivityVoiceSignatureBinding(LinearLayout rootView, TextView tvSignature, ImageView b,
            TextView j, TextView tvRecordStatus, LinearLayout llLayoutOperationVoice) {
        this.rootView = rootView;
        this.tvSignature = tvSignature;
        this.b = b;
        this.j = j;
        this.tvRecordStatus = tvRecordStatus;
        this.tvRecordHint = tvRecordStatus;
        this.llLayoutOperationVoice = llLayoutOperationVoice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVoiceSignatureBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_voice_signature, null, false));
    }

    public static ActivityVoiceSignatureBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_signature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            id = AppResources.id.iv_voice_icon;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = AppResources.id.tv_record_time;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = AppResources.id.tv_click_start_record;
            TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordStatus == null) {
                break missingId;
            }

            id = AppResources.id.ll_layout_operation_voice;
            LinearLayout llLayoutOperationVoice = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutOperationVoice == null) {
                break missingId;
            }

            return new ActivityVoiceSignatureBinding((LinearLayout) rootView, tvSignature, b, j,
                    tvRecordStatus, llLayoutOperationVoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
