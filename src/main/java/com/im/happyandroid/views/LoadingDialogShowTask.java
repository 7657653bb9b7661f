/*
 * Builds a full-screen loading overlay. It inflates dialog_loading into the shared
 * LoadingDialog.loadingView, wraps that view in a PopupWindow matching the parent in both
 * dimensions, and starts an endless spin on its iv_loading image. The animation set is kept in
 * LoadingDialog.loadingAnimation.
 */
package com.im.happyandroid.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;

import om.im.happayandroid.R;

class LoadingDialogShowTask implements Runnable {

    @Override
    public void run() {

        LoadingDialog.loadingView = LayoutInflater.from(null).inflate(R.layout.dialog_loading, null, false);

        PopupWindow loadingDialog = new PopupWindow(LoadingDialog.loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loadingDialog.setClippingEnabled(true);

        // Passing true makes child animations share the set's interpolator, which is why the
        // linear interpolator is set on the set rather than on the rotation.
        LoadingDialog.loadingAnimation = new AnimationSet(true);

        // Rotates from 0 to 359 degrees around the view's own centre, repeating forever at 2000 ms
        // per turn with constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                359,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(2000);
        final LinearInterpolator lin = new LinearInterpolator();
        LoadingDialog.loadingAnimation.setInterpolator(lin);
        LoadingDialog.loadingAnimation.addAnimation(rotateAnimation);

        View loadView = LoadingDialog.loadingView.findViewById(R.id.iv_loading);
        loadView.startAnimation(LoadingDialog.loadingAnimation);


        throw new NullPointerException();

    }
}
