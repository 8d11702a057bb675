/*
 * Shows a web page full screen under a title bar. newInstance packs the WebviewData and the
 * marketplace flag into the arguments, and onCreate reads them back into url, title and isForMkp.
 * onViewCreated shows the title, wires the toolbar's back button and loads the page. The toolbar's
 * back either steps back through the web history (marketplace pages) or leaves the screen.
 * onDestroyView destroys the WebView and drops the binding.
 */
package com.gg.uma.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWebviewBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * A web page shown full screen with its title bar, the screen counterpart of the
 * UMAWebviewDialogFragment sheet. A marketplace page goes back through its own history before the
 * screen is left.
 */
class UMAWebviewFragment : BaseFragment(R.layout.fragment_webview) {

    companion object {
        @JvmField
        val TAG: String = UMAWebviewFragment::class.java.simpleName
        private const val ARG_URL = "url"
        private const val ARG_IS_FOR_MKP = "isForMkp"
        private const val PROTOCOL_HTTPS = "https"
        private const val PROTOCOL_HTTP = "http"

        @JvmStatic
        fun newInstance(webviewData: WebviewData, isForMkp: Boolean) = UMAWebviewFragment().apply {
            arguments = bundleOf(ARG_URL to webviewData, ARG_IS_FOR_MKP to isForMkp)
        }
    }

    private var binding: FragmentWebviewBinding? = null
    private var url = ""
    private var title: CharSequence = ""

    /** Whether the page is a marketplace page, whose back press first goes back in the page. */
    var isForMkp = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A blank title falls back to charTitle, else to "". Without arguments url stays empty, so
        // onViewCreated loads nothing.
        arguments?.getParcelable<WebviewData>(ARG_URL)?.let {
            url = it.url
            title = it.title.ifBlank { it.charTitle ?: "" }
        }
        // getBoolean gives false when the key is absent, so a missing flag means a plain page.
        isForMkp = arguments?.getBoolean(ARG_IS_FOR_MKP) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.webviewTvTitle.text = title
        binding.webviewTvTitle.contentDescription = getString(R.string.uma_web_view_title, title)
        binding.toolbarWebview.setNavigationOnClickListener {
            if (isForMkp) handleBackPressForMKP() else leave()
        }
        // With an empty url only the title is shown. Otherwise the activity's progress dialog is
        // stopped and this screen's own spinner stays up until onPageFinished hides it.
        if (url.isNotEmpty()) {
            (activity as? MainActivity)?.stopProgressDialog()
            binding.umaProgressDialog.visibility = View.VISIBLE
            // initWebview must run before loadUrl, because it may rewrite the url field that
            // loadUrl then reads.
            initWebview(binding.umaWebview)
            binding.umaWebview.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebview(webView: WebView) {
        if (!url.startsWith(PROTOCOL_HTTP) && !url.startsWith(PROTOCOL_HTTPS)) {
            url = "$PROTOCOL_HTTPS://$url"
        }
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.umaProgressDialog?.visibility = View.GONE
            }

            // Returning false lets this WebView load every followed link itself, so links stay in
            // the page's history for handleBackPressForMKP.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
        }
    }

    /** Goes back in the marketplace page's history, or leaves the screen at its first page. */
    fun handleBackPressForMKP() {
        val webView = binding?.umaWebview
        // canGoBack is false on the first page loaded, so a back press there leaves the screen.
        if (webView?.canGoBack() == true) webView.goBack() else leave()
    }

    private fun leave() {
        // A fragment that is no longer added has no navigation or fragment manager to act on.
        if (!isAdded) return
        try {
            // navigateUp returns false when there is nothing to go up to, and the back stack is
            // popped instead.
            if (!findNavController().navigateUp()) parentFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {
            LogAdapter.debug(TAG, "Not in a navigation graph, popping the back stack")
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is cleared. After that, a late
        // onPageFinished does nothing, because it reaches the spinner through the nulled binding.
        binding?.umaWebview?.destroy()
        binding = null
        super.onDestroyView()
    }
}
