/*
 * Shows a web page whose address arrives in the fragment arguments under the key "URL".
 * onCreateView reads that address, inflates the data-bound layout and hands the binding to initUI.
 * initUI gets a WebViewModel from the view model provider, binds it to the layout as vm, and
 * configures the WebView like the subscribe-and-save screen. Unlike that screen it never calls
 * loadUrl; it only stores the address on the view model.
 */
package com.android.safeway.andwallet.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletWebviewFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.WebViewModel

class WalletWebViewFragment : BaseFragment() {

    lateinit var viewModel: WebViewModel
    /**
     * Assigned only when the fragment has arguments; without them, reading it in initUI throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webUrl: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        arguments?.let {
            // A missing "URL" key gives the empty string rather than null.
            webUrl = it.getString("URL", "")
        }
        val binding = DataBindingUtil.inflate<WalletWebviewFragmentBinding>(
            inflater, R.layout.wallet_webview_fragment, container, false
        )
        binding.lifecycleOwner = this
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: WalletWebviewFragmentBinding) {
        // Scoped to this fragment: the provider returns the same WebViewModel across configuration
        // changes, and the factory builds a new one only on first access.
        viewModel = ViewModelProvider(
            this,
            WebViewModel.Factory(walletActivity.application)
        ).get(WebViewModel::class.java)
        // Exposes the view model to the layout's binding expressions as vm.
        binding.vm = viewModel

        binding.webview.apply {
            clearSslPreferences()
            setInitialScale(0)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                isHorizontalScrollBarEnabled = false
                domStorageEnabled = true
                loadsImagesAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            requestFocus(View.FOCUS_DOWN)

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                    Utils.showProgressDialog(walletActivity)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    Utils.dismissProgressDialog()
                }
            }
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.setDisplayZoomControls(true)
        }
        // Must run after viewModel and webUrl are both set, which the order in onCreateView and
        // initUI ensures.
        viewModel.url = webUrl
    }
}
