/*
 * Loads a web page described by a parcelled WebviewData into a WebView, with the data's title
 * shown in the custom action bar. initViews reads the data, keeps its toolbar color and calls
 * initWebView. initWebView shows a progress dialog, wipes the WebView's cache, history, databases
 * and SSL choices, configures settings and a WebViewClient, then loads the URL. Outside production
 * it adds a network header to that first request. The client closes the dialog when the page
 * finishes and shows load errors as toasts. It hands every tapped non-redirect link to an external
 * ACTION_VIEW activity, and onDestroyView dismisses any dialog still showing.
 */
package com.dornerel.mcommerce.android.ui

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.gg.uma.common.model.WebviewData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.InfoWebViewFragmentBinding
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import kotlin.jvm.JvmStatic

class InfoWebViewFragment : BaseFragment() {

    lateinit var binding: InfoWebViewFragmentBinding
    /**
     * Set from WebviewData in initViews; stays -1 when the arguments carry no data.
     */
    private var toolbarColor = -1
    /**
     * Kept so onDestroyView can dismiss a dialog that onPageFinished has not yet closed.
     */
    private var progressDialog: ProgressDialog? = null
    private val SWY_NETWORK = "swy_network"
    private val INTERNAL = "internal"

    companion object {
        const val TAG = "InfoFragment"
        @JvmStatic
        fun newInstance(data: WebviewData) =
            InfoWebViewFragment().apply {
                arguments = Bundle().apply {
                    // Stored under InfoFragment.ARG_TITLE so onPrepareOptionsMenu can read the
                    // title back with the same key.
                    putString(InfoFragment.ARG_TITLE, data.title)
                    // The whole WebviewData is parcelled under "url", the key initViews reads
                    // back.
                    putParcelable("url", data)
                }
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.info_web_view_fragment, container, false)
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: InfoWebViewFragmentBinding) {
        super.initViews(binding.root)
        val url = arguments?.getParcelable<WebviewData>("url")
        // When no data is present, no dialog is shown and no page is loaded.
        url?.let {
            toolbarColor = it.toolbarColor
            initWebView(it.url)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        //Hide the cart, search and scan icons for this screen
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showOrHideBadge()
        val titleText = arguments?.getString(InfoFragment.ARG_TITLE) ?: ""
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8, titleText))
    }

    private fun initWebView(url:String) {
        // This indeterminate dialog is dismissed in onPageFinished, or in onDestroyView if the
        // view goes first.
        val pd = ProgressDialog.show(context, "", getString(R.string.please_wait_title), true)
        progressDialog = pd
        // Together with the next four calls, this makes each opening start with no cached pages,
        // no back history, no stored WebView databases and no remembered SSL decisions.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        Settings.GetSingltone().appContext.deleteDatabase("webview.db")
        Settings.GetSingltone().appContext.deleteDatabase("webviewCache.db")
        binding.webView.clearSslPreferences()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.builtInZoomControls = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
            }
            override fun onPageFinished(view: WebView, url: String) {
                pd.dismiss()
            }
            // Every navigation from the page, except server redirects, is handed to an ACTION_VIEW
            // activity. Returning true stops the WebView from loading it itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView follow server redirects itself, so a
                // redirecting start URL still loads in place.
                if (request.isRedirect) return false
                return handleUri(request.url)
            }

            // Always returns true, even when no activity can handle the URI and the exception is
            // caught. As a result, a tapped link never navigates this WebView.
            private fun handleUri(uri: Uri): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        // On any non-PROD environment the first request carries the header swy_network: internal.
        // Production loads without extra headers.
        if(Settings.getServerEnv() != ServerEnv.PROD) {
            val headers = mapOf(
                Pair(SWY_NETWORK,INTERNAL)
            )
            binding.webView.loadUrl(url,headers)
        } else binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        // Setting the field to null afterwards stops a second dismissal on a dialog that no longer
        // exists.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Reads binding, which is assigned only in onCreateView.
        binding.webView.clearHistory()
        super.onDestroy()
    }
}
