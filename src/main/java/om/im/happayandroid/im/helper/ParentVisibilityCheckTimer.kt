/*
 * Extends CountDownTimer with zero duration and zero interval; finishing does nothing, and each
 * tick throws NullPointerException.
 */
package om.im.happayandroid.im.helper

import android.os.CountDownTimer

class ParentVisibilityCheckTimer protected constructor() : CountDownTimer(0, 0){
    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {
        throw NullPointerException()
    }
}
