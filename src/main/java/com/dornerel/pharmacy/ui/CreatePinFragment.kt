/*
 * Shows a PIN-creation web page in a WebView, loading Constants.baseUrl plus the PAGE_URL
 * argument, and exposes a CreatePinBridge to page scripts under the name "JSBridge". When the
 * first page finishes loading, the fragment reads the view model's grocery token once. Tokens from
 * the fragment and activity view models, and the activity's messages, are then pushed into the
 * page through window.postMessage. Each push first checks with isBaseOrigin that the WebView's
 * current URL has the same scheme and host as Constants.baseUrl. tel: and mailto: links go to
 * PharmacyActivity, and back presses walk WebView history before leaving for the grocery screen.
 */
package com.dornerel.pharmacy.ui

import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyWebviewBinding
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.Util
import com.dornerel.pharmacy.util.analytics.GroceryTokenRefreshTracker
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.setAthenaTrackingCookie
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyWebViewViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class CreatePinFragment : WebViewBaseFragment() {
    /**
     * Lets onPageFinished read viewModel.groceryToken only after the first finished page; later
     * page loads in the WebView skip it.
     */
    private var fetchData = true
    /**
     * Filled in onCreate, so onCreateView's loadUrl relies on onCreate having run first.
     */
    private var mFilePath = ""
    private val viewModel by viewModel<PharmacyWebViewViewModel>()
    val biometricAuthenticator: IBiometricAuthenticator by inject()
    /**
     * The safe cast means nothing happens if the host is not a PharmacyActivity.
     */
    override fun onFragmentShown() {
        val activity = context as? PharmacyActivity
        activity?.setupActionBar(false)
    }

    override lateinit var binding: PharmacyWebviewBinding
    lateinit var Loading: AlertDialog


    /**
     * The hard cast here requires the fragment to be attached to a PharmacyActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context as PharmacyActivity).setupActionBar(false)
        mFilePath = Constants.baseUrl + (arguments?.getString("PAGE_URL").toString())
    }

    /**
     * Returns true when the WebView uses the press to go back in its own history. Otherwise it
     * asks the activity to show the grocery screen and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (binding.pharmacyWebViewContainer.canGoBack()) {
            binding.pharmacyWebViewContainer.goBack();
            return true;
        }
        (context as PharmacyActivity).navigateToGrocery();
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.pharmacy_webview, container, false
        )
        var pharmacyWebViewContainer = binding.pharmacyWebViewContainer
        pharmacyWebViewContainer?.webViewClient = WebViewClient()
        pharmacyWebViewContainer?.settings?.javaScriptEnabled = true
        pharmacyWebViewContainer?.getSettings()?.setDomStorageEnabled(true)
        val context = pharmacyWebViewContainer?.context
        // Registered before loadUrl, because a JavaScript interface only becomes visible on the
        // next page load.
        pharmacyWebViewContainer.addJavascriptInterface(
            CreatePinBridge(
                pharmacyWebViewContainer, context!!,
                this,
                biometricAuthenticator,
                activityViewModel,
                belnovelManager
            ), "JSBridge"
        )
        // Called before loadUrl so that whatever it prepares for Constants.baseUrl is in place
        // before the first request.
        setAthenaTrackingCookie(Constants.baseUrl, context)
        pharmacyWebViewContainer?.loadUrl(mFilePath)

        // Stays visible until the first onPageFinished; onDestroyView dismisses it if it is still
        // showing.
        Loading = Util.setProgressDialog(context, "Loading")
        Loading.show()
        pharmacyWebViewContainer?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Loading.dismiss()
                if (fetchData) {
                    fetchData = false
                    viewModel.groceryToken
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request turns into the string "null", which matches neither prefix and
                // falls through to the default handling.
                if (request?.url.toString().startsWith("tel:")) {
                    (context as PharmacyActivity).navigateToPhoneCall(
                        request?.url.toString()
                    )
                    return true
                } else if (request?.url.toString().startsWith("mailto:")) {
                    (context as PharmacyActivity).navigateToEmailPage(
                        request?.url.toString()
                    )
                    return true
                } else {
                    // The default returns false, so all other URLs load inside the WebView.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        // Only results with result set are forwarded; failed token fetches are dropped without a
        // message to the page.
        viewModel.groceryToken.observe(viewLifecycleOwner) {
            if (it.result) {
                sendDataToWebView(it.data)
            }
        }
        activityViewModel.groceryToken_2.observe(viewLifecycleOwner) {
            if (it.result) {
                updateAccessTokenToWebView(it.data)
            }
        }

        // The response is put verbatim into the script, so it must be a valid JavaScript
        // expression such as a JSON object; null values are ignored.
        activityViewModel.postMessageToFEListener.observe(viewLifecycleOwner) {
            it?.let { response ->
                if (isBaseOrigin(pharmacyWebViewContainer.url)) {
                    pharmacyWebViewContainer.evaluateJavascript(
                        "window.postMessage(" + response + ")",
                        null
                    )
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activityViewModel.currentStatusBarColor?.let {
            (context as PharmacyActivity).setStatusBarColor(it)
        }
    }

    override fun onStop() {
        super.onStop()
        (context as PharmacyActivity).resetStatusBar()
    }

    override fun onDestroyView() {
        // Loading is lateinit and is only assigned in onCreateView, so it is checked before use.
        if (::Loading.isInitialized && Loading.isShowing) {
            Loading.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Builds the JSON by string interpolation. For example, token abc and banner XYZ produce
     * {"groceryToken":"abc","banner":"xyz"}, and a null token becomes the quoted text "null".
     * post() runs the block on the view's UI thread, and the origin is checked when the block
     * runs, not when it is queued.
     */
    private fun sendDataToWebView(groceryToken: String?) {
        val html_bannercode = Banners.getCurrentBanner().toString().lowercase()
        binding.pharmacyWebViewContainer.post {
            if (!isBaseOrigin(binding.pharmacyWebViewContainer.url)) {
                return@post
            }
            val params = "{\"groceryToken\":\"$groceryToken\",\"banner\":\"$html_bannercode\"}"
            binding.pharmacyWebViewContainer.evaluateJavascript(
                "window.postMessage(" + params + ")",
                null
            )
            GroceryTokenRefreshTracker(
                groceryToken,
                binding.pharmacyWebViewContainer.url,
                true
            ).logBreadcrumb(
                "Grocery Token set in %1s at %2s and expires in %d minutes",
                LogType.Verbose
            )
        }
    }

    /**
     * Compares only scheme and host, ignoring case, so any path, query or port on the base host
     * passes. A null URL, or one without a host such as about:blank, returns false.
     */
    private fun isBaseOrigin(url: String?): Boolean {
        val target = url?.let { Uri.parse(it) } ?: return false
        val base = Uri.parse(Constants.baseUrl)
        return target.host != null &&
            target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true)
    }

    /**
     * Builds the message with JSONObject, which escapes the token. A null token removes the key,
     * so the message then carries only the action. This runs directly from the LiveData observer,
     * which runs on the main thread.
     */
    private fun updateAccessTokenToWebView(renewedGroceryToken: String?) {
        if (!isBaseOrigin(binding.pharmacyWebViewContainer.url)) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("action", "RENEWED_GROCERY_TOKEN_FROM_NATIVE_LAYER")
        jsonObject.put("renewedGroceryToken", renewedGroceryToken)

        val data = jsonObject.toString()
        binding.pharmacyWebViewContainer.evaluateJavascript(
            "window.postMessage(" + data + ")",
            null
        )

        GroceryTokenRefreshTracker(
            renewedGroceryToken,
            binding.pharmacyWebViewContainer.url,
            true
        ).logBreadcrumb(
            "Posting renewed grocery token to %1s at %2s and expires in %d minutes",
            LogType.Verbose
        )
    }

    /**
     * Switches to the main thread through lifecycleScope, so callers on any thread may use it; the
     * payload is inserted into the script unchanged.
     */
    override fun postDataToWebView(payload: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isBaseOrigin(binding.pharmacyWebViewContainer.url)) {
                binding.pharmacyWebViewContainer.evaluateJavascript("window.postMessage($payload)", null)
            }
        }
    }

    companion object {
        /**
         * Sets no arguments, while onCreate reads PAGE_URL from the arguments.
         */
        @JvmStatic
        fun newInstance() =
            CreatePinFragment()
    }

    // CreatePin Bridge
    private class CreatePinBridge(
        webView: WebView,
        context: Context,
        fragment: CreatePinFragment,
        biometricAuthenticator: IBiometricAuthenticator,
        activityViewModel: PharmacyActivityViewModel,
        belnovelManager: BelnovelManager
    ) :
        JSBridge(webView, context, fragment, biometricAuthenticator, activityViewModel, belnovelManager) {
        /**
         * Called from page script; both back callbacks send the activity to the pharmacy page with
         * false.
         */
        @JavascriptInterface
        fun RegistrationBackButtonClicked() {
            (context as PharmacyActivity).navigateToPharmacyWebpage(false)
        }

        @JavascriptInterface
        fun SignInBackButtonClicked() {
            (context as PharmacyActivity).navigateToPharmacyWebpage(false)
        }
    }
}
