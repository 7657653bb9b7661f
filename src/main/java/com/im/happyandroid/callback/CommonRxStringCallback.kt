/*
 * Subclasses may override onError and the two-argument onNext, both empty by default; onCancel and
 * onFailure are final no-ops, and the three-argument onNext is final and only calls the library's
 * version.
 */
package com.im.happyandroid.callback

import com.tamic.novate.callback.RxStringCallback
import okhttp3.Call
import java.io.IOException

abstract class CommonRxStringCallback : RxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {

    }

    override fun onNext(tag: Any?, response: String?) {

    }

    final override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {

    }

    final override fun onFailure(call: Call, e: IOException) {

    }

    final override fun onNext(tag: Any?, call: Call?, response: String?) {
        super.onNext(tag, call, response)
    }
}
