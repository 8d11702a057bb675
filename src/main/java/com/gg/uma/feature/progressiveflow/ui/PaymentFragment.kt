/*
 * Hosts a payment web page in a WebView inside the progressive checkout flow and turns the page's
 * JavaScript messages into native steps. onCreate reads the URL, launch mode and cart, store and
 * slot arguments; initViews wires the back and close controls, sets up the WebView and loads the
 * page with extra request headers. The page calls postMessage on the "Android" bridge. On
 * "success" the launch mode picks which view-model request fetches the payment result, and the
 * matching observer stores the last four card digits and the card type on the activity-scoped
 * ProgressiveFlowViewModel before completing the credit-card step. On "oktaError" the access token
 * is renewed, written into the URL and the page reloaded; the soft input mode is set to resize
 * while the page is shown and back to pan in onStop and onDestroy.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentWebviewFragmentBinding
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.PaymentWebViewModel
import kotlin.properties.Delegates

class PaymentFragment : BaseFragment(R.layout.progressive_payment_webview_fragment) {
    /**
     * Page address to load. Its scheme, host and port are also the reference that isTrustedOrigin
     * checks against, and renewTokenObserver may rewrite the text after "oktaToken=".
     */
    private var loadUrl: String? = null
    /**
     * Must be assigned before initViews reads it, or the notNull delegate throws. It is set only
     * when arguments exist, and a missing key reads as 0, which matches none of CHECKOUT,
     * DELIVERY_SUBSCRIPTION or SCHEDULE_ORDER.
     */
    private var launchMode by Delegates.notNull<Int>()
    private var cartId: String? = null
    private var storeId: String? = null
    /**
     * When true, onPageFinished also stops the slots reservation timer.
     */
    private var isFromSlots: Boolean = false

    private var fpFlowType = ""

    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var mPaymentWebViewModel: PaymentWebViewModel
    /**
     * Fragment-owned result holder that is handed to fetchPToken in CHECKOUT mode. SCHEDULE_ORDER
     * results arrive through the view model's own payment live data instead.
     */
    private val paymentLiveData: MutableLiveData<DataWrapper<Payment>> = MutableLiveData()
    private lateinit var binding: ProgressivePaymentWebviewFragmentBinding
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default and launchMode stays unassigned.
        arguments?.let { bundle ->
            loadUrl = bundle.getString(ARG_PARAM_URL)
            launchMode = bundle.getInt(ARG_PARAM_MODE)
            cartId = bundle.getString(ARG_CART_ID)
            storeId = bundle.getString(ARG_STORE_ID)
            isFromSlots = bundle.getBoolean(ARG_IS_FROM_SLOTS, false)
            // If the key is absent, calling toString on the null result stores the text "null"
            // rather than an empty string.
            fpFlowType = arguments?.getString("fpFlowType").toString()
            LogAdapter.debug(TAG, "Static URL :$loadUrl")
        }
        // Runs after the arguments are read. If context is null here, neither view model is
        // created and later lateinit reads throw.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressivePaymentWebviewFragmentBinding.bind(view)
        showProgressbar()
        progressiveFlowViewModel.disableBottomSheetDrag(true)
        // Resize makes the keyboard shrink the window instead of covering the page's input fields.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        progressiveFlowViewModel.fireServerSideTagTrackState("checkout_step3")
        initViews(view)
    }

    override fun onDestroy() {
        // Restores the same pan and hidden state that onStop sets.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onDestroy()
    }

    private fun initViewModel() {
        context?.let {
            val mPaymentWebViewModelFactory = PaymentWebViewModel.Factory(CheckoutRepository(), FPRepository(), TokenRepository(it))
            mPaymentWebViewModel = ViewModelProvider(this, mPaymentWebViewModelFactory).get(PaymentWebViewModel::class.java)

            // Scoped to the activity, so the instance is shared across the flow's steps; this
            // fragment writes last4Digit and cardType into it.
            progressiveFlowViewModel = ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory()).get(
                ProgressiveFlowViewModel::class.java
            )
        }
    }


    private fun showProgressbar() {
        binding.paymentProgressDialog.visibility = View.VISIBLE
    }

    private fun hideProgressbar() {
        binding.paymentProgressDialog.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun initViews(view: View) {
        // SCHEDULE_ORDER results come from fetchSnsPToken through the view model's live data,
        // while CHECKOUT posts into paymentLiveData. DELIVERY_SUBSCRIPTION results go to their own
        // observer, registered in postMessage.
        if (launchMode != SCHEDULE_ORDER) {
            paymentLiveData.observe(viewLifecycleOwner, mPaymentObserver)
        } else {
            mPaymentWebViewModel.getPaymentLiveData().observe(viewLifecycleOwner, mPaymentObserver)
        }

        view.let { layout ->
            try {
                layout.isFocusableInTouchMode = true
                layout.requestFocus()
                // The listener returns false so the back key is not consumed and still reaches
                // other handlers after onBackPressed runs.
                layout.setOnKeyListener { mView, keyCode, mEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && mEvent.action == KeyEvent.ACTION_UP) {
                        progressiveFlowViewModel.onBackPressed()
                    }
                    false
                }
                InstrumentationCallbacks.setOnClickListenerCalled(binding.backButton) {
                    progressiveFlowViewModel.onBackPressed()
                }

                InstrumentationCallbacks.setOnClickListenerCalled(binding.bottomSheetClose) {
                    // During a schedule-order flow, close goes to onClosePressed; otherwise it
                    // exits the whole progressive flow.
                    if (SNSOrderPreference.snsIsInProgress)
                        progressiveFlowViewModel.onClosePressed()
                    else
                        exitPaymentView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            webView = binding.progressivePaymentWebView
            // Cache, history, WebView databases and SSL choices are cleared before loading, so the
            // page does not start with state stored by an earlier session.
            webView.clearCache(true)
            webView.clearHistory()
            Settings.GetSingltone()?.getAppContext()?.deleteDatabase("webview.db")
            Settings.GetSingltone()?.getAppContext()?.deleteDatabase("webviewCache.db")
            webView.clearSslPreferences()
            // Starts at 25 percent scale. Together with overview mode and the wide viewport, this
            // lets a wide page fit the screen width.
            webView.setInitialScale(25)
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
            webView.settings?.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.settings?.safeBrowsingEnabled = true
            }
            webView.settings?.loadWithOverviewMode = true
            webView.settings?.useWideViewPort = true
            webView.settings?.loadsImagesAutomatically = true
            webView.isFocusable = true
            webView.isFocusableInTouchMode = true
            webView.requestFocus(View.FOCUS_DOWN)
            // Fixes page text at 100 percent instead of following the system font scale.
            webView.settings?.textZoom = 100
            // Exposes SaveListener to page scripts as the global "Android" object; it is removed
            // again in onDestroyView.
            webView.addJavascriptInterface(SaveListener(), JS_INTERFACE)

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    // The progress bar is hidden here at 100 percent and again in onPageFinished,
                    // whichever comes first.
                    if (progress == 100) {
                        hideProgressbar()
                    }
                }
            }

            webView.webViewClient = object : WebViewClient() {
                // Returning false lets the WebView follow every navigation itself, so redirects
                // stay inside this view. The origin is checked only when a message arrives.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return false
                }

                // Legacy error callback. The toast is shown even when description is null, and
                // only non-null text is reported to analytics.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    /*
                     * Report the error description to analytics and show it to the user
                     */
                    if (description != null) {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.TOAST_MESSAGE,
                            AnalyticsReporter.mapWith(DataKeys.USER_MESSAGES, description.lowercase())
                        )
                    }

                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showProgressbar()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                    hideProgressbar()
                    view?.let {
                        InstrumentationCallbacks.loadUrlCalled(it)
                        // Injects script that gives the body 400px of bottom padding after every
                        // finished load, including the about:blank page loaded after an error.
                        it.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '400px'})();")
                    }
                    AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CHECKOUT__PAYMENT)
                    // The slots timer is stopped only for flows started from slot reservation.
                    if (isFromSlots)
                        AnalyticsModuleHelper.stopScreenTimer("New Checkout Slots Reservation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // A failing sub-resource leaves the loaded page as it is.
                    if (request?.isForMainFrame == false) return
                    view?.let {
                        InstrumentationCallbacks.loadUrlCalled(it)
                        // A failed main-frame load replaces the page with about:blank, which fires
                        // onPageStarted and onPageFinished again.
                        it.loadUrl("about:blank")
                    }
                    // Runs after about:blank has been queued, so the default handling sees the
                    // same request and error.
                    super.onReceivedError(view, request, error)
                }
            }

            loadPage()
        }
    }

    private fun exitPaymentView() {
        progressiveFlowViewModel.exitProgressiveFlow()
    }

    private fun isTrustedOrigin(): Boolean {
        val expected = loadUrl?.let { Uri.parse(it) } ?: return false
        val current = webView.url?.let { Uri.parse(it) } ?: return false
        return current.scheme == expected.scheme && current.host == expected.host && current.port == expected.port
    }

    override fun onResume() {
        super.onResume()
        // The resize input mode, set back to pan in onStop, is applied again when the fragment resumes.
        if (!Utils.isTablet())
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (SNSOrderPreference.snsIsInProgress)
            // Sends the payment view event on every resume while a schedule-order flow is in
            // progress.
            trackAnalytics()
        // Relies on webView having been assigned in initViews during onViewCreated.
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bridge is detached before destroy, so no page script can call into the fragment
        // after its view is gone.
        webView.removeJavascriptInterface(JS_INTERFACE)
        webView.destroy()
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun loadPage() {
        // Built again on each load, so a reload after token renewal sends the same header set.
        val headers = HashMap<String, String>()
        OktaPreferences(context)
        loadUrl?.let { url ->
            if (Settings.getServerEnv() != ServerEnv.PROD) {
                headers["swy_network"] = "internal"
            }
            // These are sent as request headers with the initial load only; navigations started
            // inside the page carry none of them.
            headers["X-Frame-Options"] = "SAMEORIGIN"
            headers["X-XSS-Protection"] = "1; mode=block"
            headers["Content-Security-Policy"] = "default-src 'self';"
            headers["X-Content-Type-Options"] = "nosniff"
            headers["Strict-Transport-Security"] = "max-age=31536000 ; includeSubDomains"
            InstrumentationCallbacks.loadUrlCalled(webView)
            // When loadUrl is null nothing is loaded, and the progress bar shown in onViewCreated
            // stays visible.
            webView.loadUrl(url, headers)
        }
    }

    /**
     * Bridge object the page calls through window.Android. Each message string selects one native
     * action.
     */
    inner class SaveListener {
        private val TAG = "PaymentSuccessListener"
        private val JS_INTERFACE_SUCCESS = "success"
        private val JS_INTERFACE_ERROR = "error"
        private val JS_INTERFACE_CANCEL = "cancel"
        private val JS_INTERFACE_OKTA_ERROR = "oktaError"
        private val JS_INTERFACE_CANCEL_CHANGE = "cancelChange"

        @JavascriptInterface
        fun postMessage(selection: String) {
            LogAdapter.error(TAG, "User has selected $selection")
            Handler(Looper.getMainLooper()).post {
                // Messages are dropped unless the WebView is still on the same scheme, host and
                // port as loadUrl.
                if (!isTrustedOrigin()) return@post
                if (selection == JS_INTERFACE_SUCCESS) {
                    showProgressbar()
                    // A launch mode outside the three constants does nothing here, and the
                    // progress bar shown above stays visible.
                    when (launchMode) {
                        SCHEDULE_ORDER -> {
                            // The request key is the customer GUID concatenated with
                            // PaymentPreferences.prand, and the same key is used in CHECKOUT mode.
                            mPaymentWebViewModel.fetchSnsPToken(UserPreferences(context).safeCustGuID + PaymentPreferences.instance.prand)

                        }
                        CHECKOUT -> {
                            mPaymentWebViewModel.fetchPToken(
                                paymentLiveData,
                                UserPreferences(context).safeCustGuID + PaymentPreferences.instance.prand,
                                progressiveFlowViewModel.marketPlaceCheckout,
                                if (progressiveFlowViewModel.marketPlaceCheckout) progressiveFlowViewModel.sellerId else null,
                                cartId.orEmpty(),
                                storeId.orEmpty()
                            )
                        }
                        DELIVERY_SUBSCRIPTION -> {
                            // The result arrives through mSubscriptionPaymentDetailsObserver, tied
                            // to the view lifecycle.
                            mPaymentWebViewModel.deliverySubscriptionPaymentDetails().observe(
                                viewLifecycleOwner, mSubscriptionPaymentDetailsObserver
                            )
                        }
                    }
                } else if (selection == JS_INTERFACE_ERROR) {
                    // No action on error
                } else if (selection == JS_INTERFACE_CANCEL) {
                    progressiveFlowViewModel.onBackPressed()
                } else if (selection == JS_INTERFACE_OKTA_ERROR) {
                    showProgressbar()
                    // The token renewal result goes to renewTokenObserver, which rewrites the URL
                    // and reloads the page on success.
                    mPaymentWebViewModel.renewAccessToken().observe(viewLifecycleOwner, renewTokenObserver)
                } else if (selection == JS_INTERFACE_CANCEL_CHANGE) {
                    progressiveFlowViewModel.onBackPressed()
                } else {
                    // Any unrecognised message is handled like cancel and steps back.
                    progressiveFlowViewModel.onBackPressed()
                }
            }
        }
    }

    /**
     * This gives the response of tokenization
     */
    private val mPaymentObserver = Observer { dataWrapper: DataWrapper<Payment> ->
        hideProgressbar()
        // The stored CVV is cleared on every result, success or failure, before the CVV step asks
        // for it again.
        PaymentPreferences.instance.cvv = null
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (launchMode == SCHEDULE_ORDER) {
                mPaymentWebViewModel.setPaymentToSNSOrderPreference(dataWrapper.data)
            }
            val last4Digit =
                dataWrapper.data.token?.substring(dataWrapper.data.token!!.length - 4).orEmpty()
            goToEnterCVVFragment(last4Digit, PaymentPreferences.instance.formatCardType(dataWrapper.data.subType))
        } else {
            // Any non-success status leaves the payment step by going back.
            progressiveFlowViewModel.onBackPressed()
        }
    }
    private val renewTokenObserver =
        Observer { dataWrapper: com.dornerel.core.component.data.DataWrapper<OktaAccessToken> ->
            hideProgressbar()
            if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                // replaceAfter replaces everything after the first "oktaToken=" up to the end, so
                // ".../pay?oktaToken=old&x=1" becomes ".../pay?oktaToken=NEW" and later parameters
                // are dropped.
                if (loadUrl?.contains("oktaToken=") == true) {
                    loadUrl =
                        loadUrl?.replaceAfter("oktaToken=", dataWrapper.data?.rawValue.orEmpty())
                }
                // The page reloads after a successful renewal even when the URL had no token to
                // replace.
                loadPage()
            } else {
                LogAdapter.error(TAG, "OKTA ERROR Payment :: ${dataWrapper.message}")
                progressiveFlowViewModel.onBackPressed()
            }
        }

    /**
     * Handles the delivery subscription payment details response
     */
    private val mSubscriptionPaymentDetailsObserver =
        Observer { dataWrapper: DataWrapper<SubscriptionPaymentDetails> ->
            hideProgressbar()
            PaymentPreferences.instance.cvv = null
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // Takes the first tender whose purpose is DELIVERY_SUBSCRIPTION. With no match or
                // no tenders, last4Digit is null, and goToEnterCVVFragment turns it into an empty
                // string.
                val last4Digit = dataWrapper.data.tenders?.find { it.primaryPurpose == "DELIVERY_SUBSCRIPTION" }?.let { tender ->
                    tender.token?.substring(tender.token!!.length - 4).orEmpty()
                }
                val card = dataWrapper.data.tenders?.find { it.primaryPurpose == "DELIVERY_SUBSCRIPTION" }
                goToEnterCVVFragment(
                    last4Digit,
                    card?.let { PaymentPreferences.instance.formatCardType(it.cardType) }
                )
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        }

    /**
     * Reports the add-payment-info event, copies the digits and card type into the shared flow
     * view model with nulls as empty strings, then marks the credit-card step complete so the flow
     * can move on.
     */
    private fun goToEnterCVVFragment(last4Digit: String?, cardType: String?) {
        AnalyticsReporter.reportAction(
            AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO,
        )
        progressiveFlowViewModel.apply {
            this.last4Digit = last4Digit.orEmpty()
            this.cardType = cardType.orEmpty()
            onStepCompleted(ProgressiveFlowSteps.PAYMENT_CREDITCARD)
        }
    }

    companion object {
        val TAG: String = "PaymentFragment"
        const val ARG_PARAM_URL = "ARG_PARAM_URL"
        const val ARG_PARAM_MODE = "ARG_PARAM_MODE"
        /**
         * Launch modes that select the token request in postMessage and the observer in initViews.
         */
        const val CHECKOUT = 1
        const val DELIVERY_SUBSCRIPTION = 2
        const val SCHEDULE_ORDER = 3
        const val ARG_CART_ID = "CART_ID"
        const val ARG_STORE_ID = "STORE_ID"
        /**
         * Global name that page scripts use to reach SaveListener.
         */
        private const val JS_INTERFACE = "Android"
        const val ARG_IS_FROM_SLOTS = "ARG_IS_FROM_SLOTS"
        const val PRODUCT_ID = "PRODUCT_ID"
    }

    /**
     * For delivery orders the store is the first store of the delivery address; otherwise it is
     * the schedule-order pickup store. The product id is read from the fragment arguments.
     */
    private fun trackAnalytics() {
        val dataKeys = HashMap<DataKeys, String?>()
        dataKeys[DataKeys.PRODUCT_ID] = arguments?.getString(PRODUCT_ID)
        val store = if (SNSOrderPreference.isDelivery()) {
            SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()
        } else {
            SNSOrderPreference.store
        }
        dataKeys[DataKeys.STORE_NUMBER] = store?.storeId
        AdobeAnalytics.trackAction("ar:payment|view", dataKeys)
    }
}
