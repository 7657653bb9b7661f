package om.im.happayandroid.pay

import android.webkit.JavascriptInterface

/**
 * Exposed to the H5 pay page as happyIm: closeActivity() closes the page's screen.
 */
class HappyJSInterface(private val callback: JsCallback) {
    @JavascriptInterface
    fun closeActivity() = callback.closeActivity()
}
