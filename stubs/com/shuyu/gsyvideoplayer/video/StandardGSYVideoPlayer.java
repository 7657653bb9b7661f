// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. It plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Shows the cover view it is given, under its title (top), back button (top left) and full-screen button
 * (bottom right), which the caller sets up; the buttons are plain light squares.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
    }

    public void setIsTouchWiget(boolean touch) {
    }

    public void setNeedOrientationUtils(boolean need) {
    }

    public void startPlayLogic() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
    }
}
