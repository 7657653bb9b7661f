/*
 * Two-outcome callback: onGranted when permission is granted, onDenied when it is refused.
 */
package com.im.happyandroid.callback;

/**
 * 待授权回调
 */
public interface PermissionCallBack {

    void onGranted();

    void onDenied();
}
