package com.im.happyandroid.callback;

import com.im.happyandroid.bean.IMSignBean;

/**
 * Receives the IM sign.
 */
public interface StringResultCallBack {
    void handleSign(IMSignBean bean);
}
