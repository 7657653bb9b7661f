/*
 * Static holders for the loading view and its spinning animation, shared by the show and clear
 * tasks.
 */
package com.im.happyandroid.views;

import android.view.View;
import android.view.animation.AnimationSet;

public class LoadingDialog {

    public static View loadingView;

    public static AnimationSet loadingAnimation;

}
