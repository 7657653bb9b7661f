/*
 * A plain WebChromeClient with no overrides, so the WebView gets the platform's default chrome
 * handling.
 */
package om.im.happayandroid.ui.settings

import android.webkit.WebChromeClient

class AgreementWebChromeClient:WebChromeClient() {
}
