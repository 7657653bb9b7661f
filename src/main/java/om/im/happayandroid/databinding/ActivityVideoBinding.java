/*
 * Holds a RelativeLayout root and the video player view; built only through the constructor, and
 * getRoot hands back the root passed in.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoBinding(RelativeLayout root, StandardGSYVideoPlayer videoPlayer) {
        this.rootView = root;
        this.videoPlayer = videoPlayer;
    }

    public View getRoot() {
        return this.rootView;
    }
}
