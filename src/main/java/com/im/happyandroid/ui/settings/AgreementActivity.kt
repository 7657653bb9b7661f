/*
 * Displays a web page in a WebView. The URL comes from the launching intent or a stored config,
 * and a {token} placeholder is filled from preferences. Link taps load inside the same WebView,
 * and the title text comes from the intent.
 */
package com.im.happyandroid.ui.settings

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Config
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import om.im.happayandroid.AppResources
import om.im.happayandroid.databinding.ActivityWebviewBinding

class AgreementActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityWebviewBinding

    private val mWebViewClient = object : WebViewClient() {
        // Loading the request's URL and returning true keeps each navigation inside this WebView
        // instead of handing it to another app. With a null view or request it returns false and
        // the WebView proceeds by itself.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // 如果自己处理就返回true，如果交给系统处理就返回false
            if (request != null && view != null) {
                view.loadUrl(request.url.toString())
                return true
            }
            return false
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {

    }

    override fun setupViews() {
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        // Replaces the default user agent entirely, so pages see only this fixed string.
        settings.userAgentString = "app_for_toy is_android"
        settings.mixedContentMode = -1
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = mWebViewClient
        binding.webView.webChromeClient = mWebChromeClient

        binding.viewTitle.backIconView.setOnClickListener(this)
        binding.viewTitle.titleView.text = intent.getStringExtra("HEADER_TITLE")
        // Falls back from the WEB_LINK extra to the privacy rule URL decoded from MMKV under
        // privacyPages, and then to an empty string if both are missing.
        val webUrl = intent.getStringExtra("WEB_LINK") ?: MMKVUtils.mmkv?.decodeParcelable("privacyPages", Config::class.java)?.privacyRule?.url ?:""
        var url: String
        // Every occurrence is replaced. For example, a?t={token} with stored token abc becomes
        // a?t=abc.
        if (webUrl.contains("{token}")) {
            url = webUrl.replace(
                "{token}",
                SharepreferencesUtils.getString("TOKEN")
            )
        } else {
            url = webUrl
        }
        binding.webView.loadUrl(url)
    }

    override fun onClick(v: View?) {
        if (v?.id == AppResources.id.iv_back) finish()
    }
}
