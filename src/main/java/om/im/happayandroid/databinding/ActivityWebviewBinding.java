package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ActivityWebviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding viewTitle;
    public final TitleBar titleBar;
    public final WebView webView;

    public ActivityWebviewBinding(LinearLayout rootView, ViewTitleBinding viewTitle,
            WebView webView) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
        this.titleBar = new TitleBar(viewTitle);
        this.webView = webView;
    }

    /**
     * The same title views as viewTitle, under the names H5PayActivity reads.
     */
    public static final class TitleBar {
        public final ImageView backButton;
        public final TextView titleText;

        TitleBar(ViewTitleBinding title) {
            this.backButton = title.backIconView;
            this.titleText = title.titleView;
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_webview, null, false));
    }

    public static ActivityWebviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.view_title;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            id = AppResources.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(viewTitle), webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
