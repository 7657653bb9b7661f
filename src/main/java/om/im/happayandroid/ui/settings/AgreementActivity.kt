/*
 * Shows a web page in a WebView. The header title comes from the "HEADER_TITLE" extra, and the
 * address comes from "WEB_LINK", with a fixed licence page as the fallback. Before loading, every
 * "{token}" placeholder in the address is replaced with the stored "TOKEN" value. Settings are
 * applied before the clients are attached and the page is loaded, and AgreementWebViewClient keeps
 * link navigation inside the view.
 */
package om.im.happayandroid.ui.settings

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings

import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityWebviewBinding
import om.im.happayandroid.utils.SharepreferencesUtils

class AgreementActivity:BaseActivity(),View.OnClickListener {
    private val mWebViewClient =AgreementWebViewClient()
    private val mWebChromeClient = AgreementWebChromeClient()

    lateinit var binding:ActivityWebviewBinding
    override fun onClick(v: View?) {
        // Only the back icon's id is handled; clicks from any other view do nothing.
        when (v?.id){
            AppResources.id.iv_back ->{
                finish()
            }
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        binding= ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webSettings = binding.webView.settings
        // javaScript
        webSettings.javaScriptEnabled = true
        // With this mode, each load goes to the network instead of reading cached copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存。默认为LOAD_DEFAULT。
        webSettings.domStorageEnabled = true
        // The page is laid out at its own viewport width and then zoomed out to fit the screen
        // width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.setSupportZoom(false) // 不支持缩放
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false // 不显示缩放按钮
        // This replaces the WebView's default user-agent completely, so pages see only this
        // string.
        webSettings.userAgentString = "app_for_toy is_android" // user-agent设置
// mixedcontent
        webSettings.mixedContentMode = -1

// 硬件加速
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
// 设置 webview 代理
        binding.webView.webViewClient = this.mWebViewClient
// 设置WebChromeClient类
        binding.webView.webChromeClient = this.mWebChromeClient
        binding.layoutAgreementTitle.ivBack.setOnClickListener(this)
        binding.layoutAgreementTitle.titleText.setText(intent.getStringExtra("HEADER_TITLE"))
        var url =intent.getStringExtra("WEB_LINK")
            ?: "https://app.example/page/copyright/licence.html"
        // Every occurrence of the placeholder is replaced. For example, "...?t={token}" with a
        // stored token "abc" becomes "...?t=abc".
        if (url.contains("{token}")){
            url= url.replace("{token}", SharepreferencesUtils.getString2("TOKEN"))
        }
        binding.webView.loadUrl(url)
    }
}
