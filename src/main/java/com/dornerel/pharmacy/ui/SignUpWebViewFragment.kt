/*
 * Shows a sign-up web page in a WebView and lets that page drive the app through a JavaScript
 * bridge. newInstance stores a URL and a title string resource in the arguments. onCreateView sets
 * the toolbar from that title. onViewCreated configures the WebView, registers the bridge as
 * JSBridge, calls setAthenaTrackingCookie with the URL's base path and then loads the URL, while
 * each bridge call is handed to the hosting PharmacyActivity. The status bar colour is applied in
 * onStart and reset in onStop.
 */
package com.dornerel.pharmacy.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.FragmentSignUpWebViewBinding
import com.dornerel.pharmacy.util.basePathFromUrl
import com.dornerel.pharmacy.util.setAthenaTrackingCookie
import com.dornerel.pharmacy.util.ui.ActionBarIcon

import org.json.JSONException

class SignUpWebViewFragment : PharmacyBaseFragment() {

    private lateinit var binding : FragmentSignUpWebViewBinding

    companion object {

        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /**
         * title is a string resource id, not text; argTitle reads it back for the toolbar.
         */
        fun newInstance(url: String, title: Int): SignUpWebViewFragment {
            return SignUpWebViewFragment().apply {
                arguments = Bundle().apply {
                        putString(ARG_URL, url)
                    putInt(ARG_TITLE,title)
                }
            }
        }
    }

    /** Methods called from the page's JavaScript; the context is the hosting PharmacyActivity. */
    private class JSBridge(val context: Context) {

        /**
         * Both this and TakeMeToGrocery end in navigateToGrocery.
         */
        @JavascriptInterface
        fun backButtonClickedOnPharmacyPage() {
            (context as PharmacyActivity).navigateToGrocery()
        }

        /**
         * Leads to the same navigateToSignUp as SignUpClickedOnPharmacyPage; the only difference
         * is the login flag, which is set first so it is already in place when the navigation
         * runs.
         */
        @JavascriptInterface
        fun LogInClickedOnPharmacyPage() {
            (context as PharmacyActivity).setIfLoginClicked(true)
            (context as PharmacyActivity).navigateToSignUp()
        }

        @JavascriptInterface
        fun SignUpClickedOnPharmacyPage() {
            (context as PharmacyActivity).navigateToSignUp()
        }

        @JavascriptInterface
        fun NotYouClickedOnPharmacyPage() {
            (context as PharmacyActivity).navigateToNotYouFlow()
        }

        @JavascriptInterface
        fun LOAD_IN_SYSTEM_BROWSER(url: String) {
            (context as PharmacyActivity).navigateToBrowser(url)
        }

        @JavascriptInterface
        fun TakeMeToOriginalPharmacy() {
            (context as PharmacyActivity).navigateToOldPharmacyFlow()
        }

        /**
         * The page's JSON string goes to the activity as is; the declared JSONException lets a
         * failure to parse it there pass on to the caller.
         */
        @Throws(JSONException::class)
        @JavascriptInterface
        fun updateStatusBarColor(jsonString: String) {
            (context as PharmacyActivity).updateStatusBarColor(jsonString)
        }

        @JavascriptInterface
        fun TakeMeToGrocery() {
            (context as PharmacyActivity).navigateToGrocery()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // argTitle calls requireArguments, so a fragment created without newInstance's arguments
        // throws here.
        setToolbarTitle(argTitle)
        binding = FragmentSignUpWebViewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.signupWebViewContainer.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true stops the WebView from following links the page navigates to,
                    // so the page stays on the loaded URL and leaves it through the bridge calls
                    // instead.
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Paired with endProgressDialog in onPageFinished, so the wait dialog covers
                    // each page load.
                    startProgressDialog("Please wait...", activity as Context?)
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    endProgressDialog()
                }
            }
            clearSslPreferences()
            setInitialScale(0)
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            isHorizontalScrollBarEnabled = false
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            requestFocus(View.FOCUS_DOWN)
            settings.domStorageEnabled = true
            // Built with the WebView's own context, which each bridge method casts to
            // PharmacyActivity, so hosting this fragment in another activity makes those calls
            // throw ClassCastException.
            val JSBridge =
                JSBridge(context)
            this.addJavascriptInterface(JSBridge, "JSBridge")
            val shipToAddressURL: String = argUrl
            val basePath = basePathFromUrl(shipToAddressURL)
            // Runs before loadUrl, so it happens before the page's first request.
            setAthenaTrackingCookie(basePath, context)
            loadUrl(shipToAddressURL)
        }
    }

    private fun setToolbarTitle(title: Int) {
        with(activityViewModel) {
            setToolbarTitle(title)
            setHomeIcon(ActionBarIcon.BACK)
        }
    }

    override fun onFragmentShown() {
    }

    override fun onDestroy() {
        // Puts back the vaccine scheduler title and the DONE icon in place of the argument title
        // and BACK icon that setToolbarTitle set.
        activityViewModel.setToolbarTitle(R.string.pharmacy_vaccine_scheduler_title)
        activityViewModel.setHomeIcon(ActionBarIcon.DONE)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // A colour is applied only when the view model holds one; when it is null the status bar
        // is left as it is until onStop resets it.
        activityViewModel.currentStatusBarColor?.let {
            (context as PharmacyActivity).setStatusBarColor(it)
        }
    }

    override fun onStop() {
        super.onStop()
        (context as PharmacyActivity).resetStatusBar()
    }
    private val argUrl: String
        get() = requireArguments().getString(ARG_URL, "")

    private val argTitle: Int
        get() = requireArguments().getInt(
            ARG_TITLE,
            R.string.pharmacy_vaccine_scheduler_title
        )
}
