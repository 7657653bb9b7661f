/*
 * Hosts a web payment page in a WebView. The URL comes from the WEB_LINK extra and the title from
 * HEADER_TITLE. setupViews configures the WebView, sets a user agent that carries package, channel
 * and version data, and exposes a script interface named happyIm whose callback closes the
 * activity. The WebViewClient sends Alipay, intent and WeChat URLs to outside apps and loads http
 * URLs in the same view. Every destruction requests a balance refresh.
 */
package com.im.happyandroid.pay

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.utils.AppInfo
import com.im.happyandroid.utils.ToastUtil

import om.im.happayandroid.AppResources
import om.im.happayandroid.databinding.ActivityWebviewBinding
import om.im.happayandroid.pay.HappyJSInterface
import om.im.happayandroid.pay.JsCallback

class H5PayActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityWebviewBinding
    private var webUrl: String? = null

    /**
     * js 回调
     */
    private val jsCallback = object : JsCallback {
        // The object is passed to HappyJSInterface, registered as happyIm; when its closeActivity
        // is invoked, this activity finishes.
        override fun closeActivity() {
            finish()
        }
    }

    companion object {}

    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Runs on every destruction, whether it follows the back button, closeActivity or a system
        // finish, and before super.onDestroy.
        RefreshBalanceUtil.refreshBalance(this)
        super.onDestroy()
    }

    override fun setupViews() {
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Each load goes to the network and ignores cached copies of the page.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            // Together with loadWithOverviewMode, the page lays out to its own viewport width and
            // is then scaled to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING//自适应
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            // Market is the part of the channel name before the first underscore; for example, a
            // channel name "abc_x" gives "abc", and a null name gives "unknown". VersionCode falls
            // back to 0 if the package lookup fails.
            userAgentString =
                "HappyIM/5.0 (Android;" +
                        "PackageName/$packageName;" +
                        "ChannelId/${AppInfo.getChannelId()};" +
                        "SubChannelId/${AppInfo.getSubChannelId()};" +
                        "Market/${
                            AppInfo.getChannelName().let { if (it == null) "unknown" else it.split("_")[0] }
                        };" +
                        "VersionName/${AppInfo.getVersionName(this@H5PayActivity)};" +
                        "VersionCode/${
                            try {
                                packageManager.getPackageInfo(packageName, 0).versionCode
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                0
                            }
                        })"
            mixedContentMode = -1
        }
        binding.webView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = mWebViewClient
            webChromeClient = mWebChromeClient
            addJavascriptInterface(HappyJSInterface(jsCallback), "happyIm")
        }
        binding.titleBar.backButton.setOnClickListener(this)
        binding.titleBar.titleText.text = intent.getStringExtra("HEADER_TITLE")
        // A missing extra becomes an empty string, which is still passed to loadUrl.
        webUrl = intent.getStringExtra("WEB_LINK") ?: ""
        binding.webView.loadUrl(webUrl.toString())
    }

    // 处理跳转的WebViewClient
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            errorResponse?.reasonPhrase
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            error?.description.toString()
            error?.errorCode.toString()
        }

        // URLs are checked in a fixed order: Alipay and intent links first, then WeChat, then
        // http. Each handled branch returns true, so the WebView does not load that URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.let { request.url.toString() }
            if (url != null) {
                // Matching is by substring anywhere in the URL, not only at the scheme.
                if (url.contains("alipays://") || url.contains("intent://")) {
                    try {
                        val intent = if (url.startsWith("intent://")) Intent.parseUri(url, Intent.URI_INTENT_SCHEME) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        // 处理未安装支付宝的情况
                        e.toString()
                        // Any exception while parsing or launching, including when no app handles
                        // the intent, shows this toast and still returns true.
                        ToastUtil.showTextToastOnUi(this@H5PayActivity, "未安装支付宝")
                        return true
                    }
                }
                if (url.contains("weixin://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        // 处理未安装微信的情况
                        e.toString()
                        ToastUtil.showTextToastOnUi(this@H5PayActivity, "未安装微信")
                        return true
                    }
                }
                // Any URL containing http is reloaded in this WebView instead of opening outside,
                // provided a view was passed in.
                if (url.contains("http") && view != null) {
                    // 否则使用WebView的当前级别加载URL
                    view.loadUrl(url)
                    return true
                }
            }
            // A null request, or a URL that matched none of the branches, falls back to the
            // WebView's default handling.
            return false
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {}
}
