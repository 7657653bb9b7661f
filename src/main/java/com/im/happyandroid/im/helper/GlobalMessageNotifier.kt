package com.im.happyandroid.im.helper

import android.os.CountDownTimer

object GlobalMessageNotifier {
    var autoHideTimer: CountDownTimer? = null
}
