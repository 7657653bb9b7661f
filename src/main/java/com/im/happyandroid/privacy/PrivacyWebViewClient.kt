/*
 * WebViewClient for the privacy WebView. Its error callbacks defer to the base class, and it
 * handles link navigation by loading the target in the same view.
 */
package com.im.happyandroid.privacy

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class PrivacyWebViewClient : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        error?.description.toString()
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        errorResponse?.reasonPhrase
        errorResponse?.statusCode
    }

    /**
     * Loads the requested URL into the same WebView and returns false; a null view or request
     * skips the load.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null && view != null) {
            view.loadUrl(request.url.toString())
        }
        return false
    }
}
