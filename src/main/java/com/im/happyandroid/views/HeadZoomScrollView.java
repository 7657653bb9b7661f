/*
 * Scroll view that enlarges a header view when the user drags down while already at the top, then
 * springs it back on release. onInterceptTouchEvent classifies each gesture as vertical or
 * horizontal and claims downward vertical drags at the top. onTouchEvent turns the drag distance
 * into extra width through setZoom and, on release, animates that width back to zero. The touch
 * coordinates, the direction flags and zooming are shared by both handlers across the events of
 * one gesture.
 */
package com.im.happyandroid.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class HeadZoomScrollView extends NestedScrollView {
    public View zoomView;//放大的view;
    //控件原始宽高
    public int zoomHeight;//要放大view的高度
    /**
     * zoomWidth and zoomHeight hold the original measured size, taken on the first touch while
     * they are still 0; setZoom does nothing until then.
     */
    public int zoomWidth; //要放大view的宽度
    public float touchDownX;//按下的x坐标
    public float touchDownY;//按下的y坐标
    /**
     * At 0.3, a 200 px downward drag adds 60 px of width.
     */
    public float scrollRate = 0.3f;//缩放系数
    /**
     * The return animation lasts this many milliseconds per pixel of extra width.
     */
    public float replyRate = 0.5f;//回弹时间系数
    public boolean zooming;//正在缩放
    public boolean verticalScrolling = false;//垂直滑动
    public boolean horizontalScrolling = false;//水平滑动

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        //去除滚动到头的蓝色阴影
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        //第一步获取子控件
        if (this.getChildAt(0)!=null)
        {
            // The scroll view's child must be a ViewGroup or this cast throws; its first child
            // becomes the zoom view unless setmZoomView replaces it.
            ViewGroup linearLayout = (ViewGroup) this.getChildAt(0);
            if (linearLayout.getChildAt(0) != null)
                this.zoomView = linearLayout.getChildAt(0);
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = false;
        //根据实际滑动需求,调节判断滑动类型的参数
        float distX, distY;
        final float Y_X_RATE = 0.5f;
        final float DIST = 10;
        if (zoomView != null)//当滚动到顶部才进行缩放
        {
            if (getScrollY() == 0) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = ev.getX();
                        touchDownY = ev.getY();
                        verticalScrolling = false;
                        horizontalScrolling = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        distX = Math.abs(ev.getX() - touchDownX);
                        distY = Math.abs(ev.getY() - touchDownY);
                        // Direction is decided once per gesture, after either axis passes 10 px.
                        // Vertical wins when distY exceeds half of distX, so distX 20 and distY 12
                        // is vertical, while distX 30 and distY 12 is horizontal.
                        if (!verticalScrolling && !horizontalScrolling && (distX > DIST || distY > DIST)) {
                            if(distY > distX*Y_X_RATE) {
                                verticalScrolling = true;
                            } else if( distX > distY*Y_X_RATE) {
                                horizontalScrolling = true;
                            }
                        }
                        // Only a downward vertical drag that is not already zooming is
                        // intercepted; children then stop getting the gesture and onTouchEvent
                        // receives its events.
                        if(verticalScrolling && !horizontalScrolling && !zooming && ev.getY() - touchDownY > 0) {
                            shouldIntercept = true;
                        }
                        break;
                }
            }

        }
        return shouldIntercept ? true: super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        //第二步,调节缩放系数
        if (zoomView != null) {
            // Measured sizes are read here because they are still 0 before layout.
            if (zoomWidth <= 0 || zoomHeight <= 0) {//第一次获取宽高
                zoomWidth = zoomView.getMeasuredWidth();
                zoomHeight = zoomView.getMeasuredHeight();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!zooming) {
                        if (getScrollY() != 0) break;
                        // Distance counts from the first move made at the top, so that move yields
                        // 0 and later moves grow from there.
                        touchDownY = ev.getY();//偏移量从此事件起计算
                    }
                    int distance = (int) (scrollRate * (ev.getY() - touchDownY));
                    // Upward moves fall through to super and scroll normally; returning true while
                    // zooming keeps the content from scrolling.
                    if (distance >= 0) {//向下滚动才缩放,否则监听滚动
                        zooming = true;
                        setZoom(distance);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zooming = false;
                    verticalScrolling = false;
                    horizontalScrolling = false;
                    //自动回到原始状态
                    ValueAnimator reply = ValueAnimator.ofFloat(zoomView.getMeasuredWidth() - zoomWidth, 0);
                    reply.setDuration((long) ((zoomView.getMeasuredWidth() - zoomWidth) * replyRate));
                    reply.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float d = (float) animation.getAnimatedValue();
                            setZoom(d);
                        }
                    });
                    reply.start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 第三步,缩放view
     */
    public void setZoom(float d) {
        if (zoomWidth <= 0 || zoomHeight <= 0) return;
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.width = (int) (zoomWidth + d);
        // Height scales with width to keep the aspect ratio: an original 1080×600 plus 60 becomes
        // 1140 wide and 633 high.
        params.height = (int) (((zoomWidth + d) / zoomWidth) * zoomHeight);
        //使图片移中免去缩放的时候的掉动
        ((ViewGroup.MarginLayoutParams) params).setMargins(-(params.width - zoomWidth) / 2, 0, -(params.width - zoomWidth) / 2, 0);
        zoomView.setLayoutParams(params);
    }

    public void setmScrollRate(float scrollRate) {
        this.scrollRate = scrollRate;
    }

    public void setmReplyRate(float replyRate) {
        this.replyRate = replyRate;
    }

    /**
     * Call this before the first touch, because the sizes are captured only while zero and then
     * belong to whichever view was set at that moment.
     */
    public void setmZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

}
