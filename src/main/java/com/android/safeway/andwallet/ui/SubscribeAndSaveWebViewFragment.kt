/*
 * Shows a web page in a data-bound layout and lets the user close it. onCreateView inflates the
 * layout and passes the binding to initUI, which configures the WebView, attaches a client that
 * shows a progress dialog while a page loads, loads a URL built from the activity's environment
 * settings and banner name, and wires the close button to pop this fragment off the back stack.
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

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.FragmentSubscribeAndSaveWebViewBinding
import com.android.safeway.andwallet.util.Utils

class SubscribeAndSaveWebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSubscribeAndSaveWebViewBinding>(
            inflater, R.layout.fragment_subscribe_and_save_web_view, container, false
        )
        // Binds the layout's observable data to this fragment's lifecycle, so the bindings update
        // only while the fragment is active.
        binding.lifecycleOwner = this
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: FragmentSubscribeAndSaveWebViewBinding) {
        binding.webView.apply {
            clearSslPreferences()
            // A scale of 0 leaves the initial zoom to the WebView's defaults, which work with the
            // overview-mode and wide-viewport settings below to fit the page to the screen width.
            setInitialScale(0)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                isHorizontalScrollBarEnabled = false
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // An HTTPS page cannot load HTTP subresources here; those requests are blocked.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            requestFocus(View.FOCUS_DOWN)

            webViewClient = object : WebViewClient() {
                // Runs for every page start, including redirects and links followed inside the
                // WebView, so the dialog is shown again for each one.
                override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                    Utils.showProgressDialog(walletActivity)
                }

                // Fires once the new page's first content can be drawn, so the dialog goes away
                // before all loading has finished.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    Utils.dismissProgressDialog()
                }
            }
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.setDisplayZoomControls(true)
        }
        // The address comes from the activity's settings: the current environment builds it from
        // the banner name.
        binding.webView.loadUrl(walletActivity.settings.environment.getSubscribeAndSaveURL(walletActivity.settings.bannerName))
        binding.btnCross.setOnClickListener {
            // Pops synchronously, so the fragment is gone when the click returns; if the fragment
            // is detached from its activity, nothing happens.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }
}
