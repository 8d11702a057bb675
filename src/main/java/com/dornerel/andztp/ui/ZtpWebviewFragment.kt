/*
 * Shows a web page inside a fragment. The URL comes from the fragment arguments under
 * Constants.URL. The view is inflated with data binding, and the binding gets a WebViewModel built
 * from the hosting activity's settings and application. The WebView is then configured, with a
 * client that shows a progress dialog while pages load. The URL is passed to the view model only
 * at the end, once the WebView settings and client are in place.
 */
package com.dornerel.andztp.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpWebviewFragmentBinding
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.viewmodel.WebViewModel

class ZtpWebviewFragment : BaseFragment() {

    /**
     * Created in initUI from a fragment-scoped ViewModelProvider, so it is usable only after
     * onCreateView has run.
     */
    lateinit var viewModel: WebViewModel
    lateinit var webUrl: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments must be set before the view is created, since webUrl is lateinit and reading
        // it in initUI throws if this block never ran. A bundle without the key yields an empty
        // string.
        arguments?.let {
            webUrl = it.getString(Constants.URL, "")
        }
        // The cast must match the ztp_webview_fragment layout. Setting the lifecycle owner lets
        // LiveData bound in the layout update the views.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.ztp_webview_fragment, container, false)
        (binding as ZtpWebviewFragmentBinding).lifecycleOwner = this
        initUI(binding)
        return binding.root
    }

    private fun initUI(binding: ZtpWebviewFragmentBinding) {
        // Scoping the provider to this fragment means the same view model instance is returned
        // when the view is recreated, such as after rotation.
        viewModel = ViewModelProvider(
            this,
            WebViewModel.Factory(
                ztpActivity.settings,
                ztpActivity.application
            )
        )[WebViewModel::class.java]
        binding.vm = viewModel

        with(binding.webview) {
            // Discards SSL error decisions remembered from earlier loads, so each certificate
            // problem is raised again.
            clearSslPreferences()
            // Scale 0 leaves the initial zoom to the WebView. With wide viewport and overview
            // mode, a wide page is zoomed out to fit the screen width.
            setInitialScale(0)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            isHorizontalScrollBarEnabled = false
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            // An HTTPS page loaded here will not fetch any HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            requestFocus(View.FOCUS_DOWN)

            // The dialog is shown on every page start, redirects included, and dismissed when a
            // page becomes visible or finishes loading.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                    Utils.showProgressDialog(ztpActivity)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    Utils.dismissProgressDialog()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Utils.dismissProgressDialog()
                }
            }

            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = true
        }
        // Done last, after the WebView client and settings are set up.
        viewModel.setUrl(webUrl)
    }
}
