/*
 * Runnable that drops the shared loading view by nulling LoadingDialog.loadingView.
 */
package com.im.happyandroid.views;

class LoadingDialogClearTask implements Runnable {
    @Override
    public void run() {
        LoadingDialog.loadingView = null;
    }
}
