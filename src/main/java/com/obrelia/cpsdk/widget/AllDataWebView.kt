/*
 * Hosts one JavaScript-enabled WebView that POSTs a form-encoded session request, built from the
 * establish map, to that map's url entry, then watches navigations for two fixed callback
 * addresses. The return, cancel and error handlers live in mutable fields that are set directly or
 * through the chaining methods. They are read only when a navigation happens, so they can be
 * attached before or after establish. A navigation to the return address goes to onCancel or
 * onReturn, one to the error address goes to onError, and the WebView does not load either
 * address.
 */
package com.obrelia.cpsdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.getQueryData
import com.obrelia.util.utils.FDLogger

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

import java.net.URLEncoder

/**
 * A view which renders an All Data web view.
 *
 */
class AllDataWebView : FrameLayout, AllData {
    private val webView: WebView

    /**
     * The WebViewClient reads these at each navigation instead of capturing them at construction.
     * A null handler means that event goes unreported, except a cancel, which then falls to
     * onReturn.
     */
    var onReturn: AllDataCallback<AllData, Map<String, String>>? = null
    var onCancel: AllDataCallback<AllData, Map<String, String>>? = null
    var onError: AllDataCallback<AllData, Map<String, String>>? = null
    /**
     * Holds the last map passed to establish, null included.
     */
    private var data: Map<String, String>? = null

    /**
     * Constructs a new instance of this view.
     * @param context The context to create this view in.
     */
    @Suppress("unused")
    constructor(context: Context) : this(context, null, 0)

    /**
     * Constructs a new instance of this view.
     * @param context The context to create this view in.
     * @param attrs Attributes to apply to this view.
     */
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Constructs a new instance of this view.
     * @param context The context to create this view in.
     * @param attrs Attributes to apply to this view.
     * @param defStyle A style reference
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // This view's own layout params fill the parent and pin it to the top, which a
        // RelativeLayout parent honours.
        val relativeLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParams = relativeLayoutParams
        val webViewLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        webView = WebView(context)
        webView.isScrollContainer = false
        webView.layoutParams = webViewLayoutParams
        val settings = webView.settings
        settings.javaScriptEnabled = true

        // Clears every cookie in the app's shared WebView cookie store before any page loads, so
        // the session starts without earlier cookies; the null callback means no completion notice
        // is wanted.
        CookieManager.getInstance().removeAllCookies(null)
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // errors are ignored
            }

            override fun onPageFinished(view: WebView, url: String) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from loading the two callback addresses; returning
            // false lets every other URL load normally.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                FDLogger.d("AllData shouldOverrideUrlLoading", url)
                val data = getQueryData(url)
                if (url.startsWith(RETURN_URL)) {
                    val action: String? = data["action"]?.lowercase()
                    // Example: action=Cancel lowercases to cancel and reaches onCancel when one is
                    // set; with no onCancel, or with any other action or none, the map from
                    // getQueryData goes to onReturn.
                    if (onCancel == null || action != "cancel") {
                        if (onReturn != null) onReturn!!.handle(this@AllDataWebView, data)
                    } else {
                        if (onCancel != null) onCancel!!.handle(this@AllDataWebView, data)
                    }
                    return true
                } else if (url.startsWith(ERROR_URL)) {
                    if (onError != null) onError!!.handle(this@AllDataWebView, data)
                    return true
                }
                return false
            }
        }
        addView(webView)
    }

    /**
     * A null map clears data and posts nothing. Otherwise any exception, such as a missing url key
     * hitting !!, is logged instead of thrown.
     */
    override fun establish(establishData: Map<String, String>?): AllData {
        data = establishData
        if (establishData != null) {
            try {
                // the sandbox flag is read but does not change the request
                CPDevConstant.IS_PWMB_SANDBOX
                // Example: allDataSessionID abc and accountId "12 3" with no other optional keys
                // give sessionToken=abc&acct_id=12+3, then the encoded return_url and error_url.
                // Each optional key is appended only when present.
                var postData = "sessionToken=" + URLEncoder.encode(establishData["aggregator.allDataSessionID"], "UTF-8")
                val loginAcctId = establishData["aggregator.loginId"]
                if (loginAcctId != null) postData += "&login_acct_id=" + URLEncoder.encode(loginAcctId, "UTF-8")
                val accountId = establishData["aggregator.accountId"]
                if (accountId != null) postData += "&acct_id=" + URLEncoder.encode(accountId, "UTF-8")
                val pg = establishData["pg"]
                if (pg != null) postData += "&pg=" + URLEncoder.encode(pg, "UTF-8")
                val fiId = establishData["fi_id"]
                if (fiId != null) postData += "&fi_id=" + URLEncoder.encode(fiId, "UTF-8")

                // Sends the same addresses that shouldOverrideUrlLoading matches, so that
                // completion and failure can reach the handlers.
                postData += "&return_url=" + URLEncoder.encode(RETURN_URL, "UTF-8")
                postData += "&error_url=" + URLEncoder.encode(ERROR_URL, "UTF-8")
                val url = establishData["url"]!!
                // Kotlin's toByteArray uses UTF-8, and the body is already percent-encoded ASCII.
                val bytes = postData.toByteArray()
                InstrumentationCallbacks.postUrlCalled(webView)
                webView.postUrl(url, bytes)
            } catch (e: Exception) {
                FDLogger.e("establish", e.toString())
            }
        }
        return this
    }

    /**
     * Each setter replaces any earlier handler and returns this so calls chain, e.g.
     * establish(map).onReturn(a).onError(b).
     */
    override fun onReturn(handler: AllDataCallback<AllData, Map<String, String>>?): AllData {
        onReturn = handler
        return this
    }

    override fun onCancel(handler: AllDataCallback<AllData, Map<String, String>>?): AllData {
        onCancel = handler
        return this
    }

    override fun onError(handler: AllDataCallback<AllData, Map<String, String>>?): AllData {
        onError = handler
        return this
    }

    /**
     * Matched with startsWith, so a query string appended after either address still matches.
     */
    companion object {
        private const val RETURN_URL =
            "https://api.obrelia.com/gateway/v2/connectpay/static/v1/build/return_url"
        private const val ERROR_URL =
            "https://api.obrelia.com/gateway/v2/connectpay/static/v1/build/error_url"
    }
}
