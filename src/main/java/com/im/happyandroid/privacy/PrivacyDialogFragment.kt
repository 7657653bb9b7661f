/*
 * Shows a centred, non-cancelable dialog that holds a WebView loading the page named by the
 * guide_url argument, with cancel and OK buttons. initView configures the WebView and wires each
 * button to a PrivacyDialogClickListener carrying this fragment and a code. onStart sizes the
 * window from the display once the window exists. The WebView and chrome clients are property
 * initializers, so they already exist when initView runs.
 */
package com.im.happyandroid.privacy

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.im.happyandroid.base.BaseDialogFragment
import app.privacy.PrivacyDialogClickListener
import om.im.happayandroid.databinding.DialogCenterLayoutBinding

class PrivacyDialogFragment : BaseDialogFragment<DialogCenterLayoutBinding>() {

    var listener: OnItemClickListener? = null

    companion object

    open class DialogBuilder {
        var listener: OnItemClickListener? = null
    }

    override fun inflateBinding(): DialogCenterLayoutBinding {
        return DialogCenterLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {

        val webSettings = binding!!.webView.settings
        // 开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setDomStorageEnabled(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDisplayZoomControls(false)
        // Replaces the default user agent entirely, so the page sees only this string.
        val userAgent = "app_for_toy is_android"
        webSettings.setUserAgentString(userAgent)
        webSettings.setMixedContentMode(-1)

        val webview = binding!!.webView
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.setWebViewClient(mWebViewClient)
        webview.setWebChromeClient(mWebChromeClient)
        webview.loadUrl(arguments?.getString("guide_url") ?: "")

        // Code 0 goes to cancelView and code 1 goes to okView.
        binding!!.cancelView.setOnClickListener(
            PrivacyDialogClickListener(
                this,
                0
            )
        )
        binding!!.okView.setOnClickListener(
            PrivacyDialogClickListener(
                this,
                1
            )
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        val displayMetrics = this.activity?.resources?.displayMetrics
        val params = window?.attributes
        if (params != null) {
            params.gravity = Gravity.CENTER
            // Height is three quarters of the screen and width is 50 px less than the screen
            // width, so a 2400 x 1080 display gives an 1800 x 1030 window.
            params.height = displayMetrics!!.heightPixels * 3 / 4
            params.width = displayMetrics.widthPixels - 50
        }
        window?.attributes = params
        // Neither a back press nor a touch outside the window closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    val mWebViewClient: WebViewClient = PrivacyWebViewClient()

    val mWebChromeClient: WebChromeClient = PrivacyWebChromeClient()

    /**
     * The default no-op bodies let implementers override only the button they care about.
     */
    interface OnItemClickListener {
        val activity: Activity

        fun onPositiveClick() {}

        fun onNegativeClick() {}
    }
}
