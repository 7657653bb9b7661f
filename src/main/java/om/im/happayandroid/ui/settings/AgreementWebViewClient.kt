/*
 * Keeps link navigation inside the same WebView. When both the view and the request are present,
 * the address is loaded there and reported as handled.
 */
package om.im.happayandroid.ui.settings

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AgreementWebViewClient:WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if(request!=null&&view!=null){
            view.loadUrl(request.url.toString())
            return true
        }
        // If either argument is null, returning false lets the WebView load the address itself.
        return false
    }
}
