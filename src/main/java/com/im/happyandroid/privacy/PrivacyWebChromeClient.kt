package com.im.happyandroid.privacy

import android.webkit.WebChromeClient

/**
 * Plain WebChromeClient subclass with no overrides, used as the privacy WebView's chrome client.
 */
class PrivacyWebChromeClient : WebChromeClient()
