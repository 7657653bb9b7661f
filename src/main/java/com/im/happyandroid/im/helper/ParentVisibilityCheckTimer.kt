/*
 * A zero-length CountDownTimer whose onFinish does nothing and whose onTick throws
 * NullPointerException whenever it is called.
 */
package com.im.happyandroid.im.helper

import android.os.CountDownTimer

class ParentVisibilityCheckTimer protected constructor() : CountDownTimer(0, 0) {
    override fun onTick(millisUntilFinished: Long) {
        throw NullPointerException()
    }

    override fun onFinish() {

    }

}
