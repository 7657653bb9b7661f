package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class DialogCenterLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;
    public final TextView cancelView;
    public final TextView okView;

    public DialogCenterLayoutBinding(LinearLayout rootView, WebView webView, TextView cancelView,
            TextView okView) {
        this.rootView = rootView;
        this.webView = webView;
        this.cancelView = cancelView;
        this.okView = okView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogCenterLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.dialog_center_layout, null, false));
    }

    public static DialogCenterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = AppResources.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = AppResources.id.okView;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            return new DialogCenterLayoutBinding((LinearLayout) rootView, webView, cancelView,
                    okView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
