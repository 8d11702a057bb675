/*
 * Hosts a payment page in a WebView and turns the page's JavaScript messages into native
 * navigation. newInstance writes the URL, launch mode and flow type into the arguments, and
 * onCreate reads them back. onCreateView builds the view model, and initViews then configures the
 * WebView, registers SaveListener as the page's bridge and loads the page with extra headers. A
 * success message fetches the saved payment in CHECKOUT mode, or subscription payment details in
 * DELIVERY_SUBSCRIPTION mode, and the matching observer passes the card's last four digits and
 * type to goToEnterCVVFragment. An Okta error message renews the access token, rewrites the token
 * in the URL and reloads the page, while cancel and unknown messages go back.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentWebviewFragmentBinding
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.SubscriptionPaymentDetails
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.ServerEnv
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.PaymentWebViewModel

import java.io.Serializable
import java.util.HashMap

import kotlin.properties.Delegates

class PaymentWebViewFragment : BaseFragment() {

    private lateinit var binding: PaymentWebviewFragmentBinding
    private lateinit var mPaymentWebViewModel: PaymentWebViewModel
    /**
     * Set from the paymentURL argument; renewTokenObserver may rewrite its oktaToken value, and
     * loadPage reads the current value on each call.
     */
    private var loadUrl: String? = null
    /**
     * Nullable so onDestroyView can drop it; every use goes through a safe call, so calls made
     * after that do nothing.
     */
    private var webView: WebView? = null
    /**
     * Empty unless setCallingFragmentTAG has been called; while it is empty, initViews adds no
     * back-key or toolbar handler.
     */
    private var callingFragTAG: String = ""
    private var currentFragTAG: String = ""
    /**
     * Compared against the fp_from_account and fp_from_member strings in onBackPressed; a missing
     * or null argument becomes the text "null" through toString.
     */
    private var fpFlowType: String = ""
    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, for example when the
     * fragment has no arguments; a missing mode key gives 0, which matches neither CHECKOUT nor
     * DELIVERY_SUBSCRIPTION.
     */
    private var launchMode by Delegates.notNull<Int>()

    /**
     * Filled by the view model's fetchPToken and read by mPaymentObserver; the LiveData lives as
     * long as the fragment, while its observer is tied to the view lifecycle.
     */
    private val paymentLiveData = MutableLiveData<DataWrapper<Payment>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loadUrl = it.getString("paymentURL")
            launchMode = it.getInt("mode")
            fpFlowType = it.getString("fpFlowType").toString()
            LogAdapter.debug(TAG, "Static URL :$loadUrl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts the payment screen load timer only while the fragment is shown; onPageFinished
        // stops it.
        if (!isHidden) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CHECKOUT__PAYMENT)
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_webview_fragment,
            container,
            false
        )
        val view = binding.root
        // The repositories are built for each new view, but a ViewModelProvider scoped to this
        // fragment returns the existing view model when one exists, so the factory is only used
        // the first time.
        val mCheckoutRepository = CheckoutRepository()
        val fpRepository = FPRepository()
        val tokenRepository = TokenRepository(view.context)
        val getFactory: ViewModelProvider.Factory = PaymentWebViewModel.Factory(
            mCheckoutRepository, fpRepository , tokenRepository
        )
        mPaymentWebViewModel = ViewModelProvider(this, getFactory)
            .get(PaymentWebViewModel::class.java)
        // Runs after mPaymentWebViewModel is set, because the bridge that initViews registers
        // calls into the view model once the page posts a message.
        initViews(view)

        return view
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // Registered before the page loads, so a payment result that arrives later reaches
        // mPaymentObserver; the observation ends with the view lifecycle.
        paymentLiveData.observe(viewLifecycleOwner, mPaymentObserver)

        // On phones the window resizes for the keyboard while the page is shown; onStop switches
        // back to pan mode with the keyboard hidden.
        if (!Utils.isTablet())
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (!TextUtils.isEmpty(callingFragTAG)) {
            try {
                view.isFocusableInTouchMode = true
                view.requestFocus()
                // Returning false leaves the back key unconsumed, so normal back handling still
                // runs after the calling fragment is shown again.
                view.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!TextUtils.isEmpty(callingFragTAG)) {
                            showCurrentFragment(callingFragTAG)
                        }
                    }
                    false
                }
                (activity.findViewById<View>(R.id.my_toolbar) as Toolbar).apply {
                    // The toolbar's navigation button does the same as the back key, showing the
                    // calling fragment first and then running the activity's back handling.
                    setNavigationOnClickListener {
                        showCurrentFragment(callingFragTAG)
                        activity.onBackPressed()
                    }
                }
            } catch (e: Exception) {
                // A failure here, such as my_toolbar not being a Toolbar, is only printed, and the
                // WebView setup below still runs.
                e.printStackTrace()
            }
        }

        webView = binding.paymentWebView
        webView?.apply {
            // Clears the cache, history, the two named WebView databases and remembered SSL
            // decisions, so stored data from an earlier page is not reused in this session.
            clearCache(true)
            clearHistory()
            Settings.GetSingltone().appContext?.deleteDatabase("webview.db")
            Settings.GetSingltone().appContext?.deleteDatabase("webviewCache.db")
            clearSslPreferences()
            // The value is a percentage, and together with loadWithOverviewMode and
            // useWideViewPort below it sets how zoomed out the page first appears.
            setInitialScale(25)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // JavaScript must be on for the page to reach the Android bridge added below.
            settings.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = true  // enable safe browsing
            }
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.loadsImagesAutomatically = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            // A fixed text zoom keeps the page's text size independent of the system font size
            // setting.
            settings.textZoom = 100

            // Exposes SaveListener's annotated postMessage to the page as Android.postMessage;
            // onDestroyView removes it under the same name.
            addJavascriptInterface(SaveListener(), JS_INTERFACE)

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Closes the dialog once progress reaches 100, which may happen before
                    // onPageFinished; the null and isShowing checks skip the call when no dialog
                    // is open.
                    if (newProgress == 100 && dialog != null && dialog!!.isShowing) {
                        endProgressDialog()
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int, description: String?, failingUrl: String?
                ) {
                    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    // Returning false lets the WebView load every navigation itself, so links and
                    // redirects stay inside this view.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Runs for every page start, including the about:blank load after a main-frame
                    // error and each reload after token renewal.
                    startProgressDialog("Please wait...", this@PaymentWebViewFragment.context)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    endProgressDialog()
                    // Stops the timer started in onCreateView and runs on every finished page, not
                    // only the first.
                    AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CHECKOUT__PAYMENT)
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // A failing sub-resource leaves the page as it is. A failing main-frame request
                    // replaces the page with a blank one, and the super call passes on to the
                    // older onReceivedError above, which shows the Toast.
                    if (request?.isForMainFrame == false) return
                    view?.loadUrl("about:blank")
                    super.onReceivedError(view, request, error)
                }
            }

            loadPage()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause(){
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bridge is removed before destroy, and the field is set to null so later safe calls
        // on webView do nothing.
        webView?.removeJavascriptInterface(JS_INTERFACE)
        webView?.destroy()
        webView = null
    }

    override fun onStop() {
        super.onStop()
        // Restores pan mode with the keyboard hidden, replacing the resize mode that initViews
        // sets on phones.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Bridge object called by the page; as an inner class it reaches the fragment's view model,
     * LiveData, launch mode and activity.
     */
    inner class SaveListener {
        private val TAG = "PaymentSuccessListener"
        /**
         * Message values the page can send; any other value falls to the else branch and goes
         * back.
         */
        private val JS_INTERFACE_SUCCESS = "success"
        private val JS_INTERFACE_ERROR = "error"
        private val JS_INTERFACE_CANCEL = "cancel"
        private val JS_INTERFACE_OKTA_ERROR = "oktaError"
        private val JS_INTERFACE_CANCEL_CHANGE = "cancelChange"

        // Called by the payment page's JavaScript; handled on the main thread
        @JavascriptInterface
        fun postMessage(selection: String) {
            LogAdapter.error(TAG, "User has selected $selection")
            // JavaScript interface calls arrive on a WebView background thread, so the dialog, the
            // view model and navigation are handled on the main looper instead.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                when (selection) {
                    JS_INTERFACE_SUCCESS -> {
                        // The dialog opened here is closed by whichever observer receives the
                        // result.
                        startProgressDialog("Please wait...", context)
                        when (launchMode) {
                            CHECKOUT -> {
                                // The key is the customer GUID followed by the stored prand value;
                                // the result is posted to paymentLiveData and handled by
                                // mPaymentObserver.
                                mPaymentWebViewModel.fetchPToken(
                                    paymentLiveData,
                                    UserPreferences(context).safeCustGuID + PaymentPreferences.instance.prand,
                                    false,
                                    null,
                                    "",
                                    ""
                                )
                            }
                            DELIVERY_SUBSCRIPTION -> {
                                // The view is checked first because viewLifecycleOwner throws when
                                // the fragment has no view, which can happen if a message is
                                // posted after onDestroyView.
                                if (view != null) {
                                    mPaymentWebViewModel.deliverySubscriptionPaymentDetails()
                                        .observe(
                                            viewLifecycleOwner,
                                            mSubscriptionPaymentDetailsObserver
                                        )
                                }
                            }
                        }
                    }
                    JS_INTERFACE_CANCEL -> {
                        activity.onBackPressed()
                    }
                    JS_INTERFACE_ERROR -> {
                    }
                    JS_INTERFACE_OKTA_ERROR -> {
                        // Without a view, no dialog is opened and no renewal starts.
                        if (view != null) {
                            startProgressDialog("Please wait...", context)
                            mPaymentWebViewModel.renewAccessToken().observe(
                                viewLifecycleOwner,
                                renewTokenObserver
                            )
                        }
                    }
                    JS_INTERFACE_CANCEL_CHANGE -> {
                        activity.onBackPressed()
                    }
                    else -> {
                        activity.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Observes the token renewal result. It always closes the dialog first, reloads the page on
     * success, and on any other status logs the message and goes back.
     */
    private val renewTokenObserver = Observer<com.dornerel.core.component.data.DataWrapper<OktaAccessToken>> {
        endProgressDialog()
        when (it.status) {
            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                if (loadUrl?.contains("oktaToken=") == true) {
                    // replaceAfter replaces everything after the first "oktaToken=", so
                    // "...?oktaToken=abc" becomes "...?oktaToken=" followed by the new raw token;
                    // a null token leaves the value empty.
                    loadUrl = loadUrl?.replaceAfter(
                        "oktaToken=",
                        it.data?.rawValue.orEmpty()
                    )
                }
                // The page reloads even when the URL has no oktaToken= part.
                loadPage()
            }
            else -> {
                LogAdapter.error(TAG, "OKTA ERROR Payment :: ${it.message}")
                activity.onBackPressed()
            }
        }
    }

    private val mPaymentObserver = Observer<DataWrapper<Payment>> { dataWrapper ->
        endProgressDialog()
        // The stored CVV is cleared for every result, before the status is checked.
        PaymentPreferences.instance.cvv = null
        when (dataWrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {
                val last4Digit =
                    dataWrapper.data.token?.let { it.substring(it.length - 4) } ?: ""
                val cardType = PaymentPreferences.instance
                    .formatCardType(dataWrapper.data.subType)

                goToEnterCVVFragment(last4Digit, cardType)
            }
            else -> {
                activity.onBackPressed()
            }
        }

    }

    private val mSubscriptionPaymentDetailsObserver =
        Observer<DataWrapper<SubscriptionPaymentDetails>> { dataWrapper ->
            endProgressDialog()
            PaymentPreferences.instance.cvv = null
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // Finds the tender whose primaryPurpose is DELIVERY_SUBSCRIPTION. Null tenders
                    // or no match leave last4Digit null, and a matching tender without a token
                    // gives an empty string.
                    val last4Digit = dataWrapper.data.tenders?.find {
                        it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION")
                    }?.let { tender ->
                        tender.token?.let { it.substring(it.length - 4) } ?: ""
                    }

                    // Searches for the same tender a second time to get its card type, which is
                    // null when no tender matches; goToEnterCVVFragment accepts null for both
                    // values.
                    val cardType =
                        dataWrapper.data.tenders?.find {
                            it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION")
                        }?.let { PaymentPreferences.instance.formatCardType(it.cardType) }
                    goToEnterCVVFragment(last4Digit, cardType)
                } else -> {
                    activity.onBackPressed()
                }
            }
        }


    /**
     * Loads loadUrl with extra request headers; nothing is loaded while loadUrl is null.
     */
    private fun loadPage() {
        val extraHeaders2 = HashMap<String, String>()
        OktaPreferences(context)

        loadUrl?.let { url ->
            extraHeaders2["X-Frame-Options"] = "SAMEORIGIN"
            extraHeaders2["X-XSS-Protection"] = "1; mode=block"
            extraHeaders2["Content-Security-Policy"] = "default-src 'self';"
            extraHeaders2["X-Content-Type-Options"] = "nosniff"
            extraHeaders2["Strict-Transport-Security"] = "max-age=31536000 ; includeSubDomains"

            // Environments other than production also send the swy_network header.
            if (ServerEnv.PROD != Settings.getServerEnv()) {
                extraHeaders2["swy_network"] = "internal"
            }

            // webView is null after onDestroyView, and the load is skipped then.
            webView?.loadUrl(url,extraHeaders2)
        }
    }

    /**
     * Reports the add-payment-info action on every call, then builds the CVV fragment from the
     * launch mode, the sign_up_data argument and the flow type.
     */
    private fun goToEnterCVVFragment(last4Digit:String?,cardType:String?) {
        AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_ADD_PAYMENT_INFO)

        val targetFragment =
            PaymentConfirmCVVFragment.newInstance(
                last4Digit,
                cardType,
                0,
                launchMode,
                arguments?.getSerializable("sign_up_data"),
                fpFlowType
            )

        // In the subscription flow the container always gets the new CVV fragment, which takes
        // over this fragment's target with request code 102, and the transaction goes on the back
        // stack as checkoutCreditCardWebView.
        if (launchMode == DELIVERY_SUBSCRIPTION) {
            targetFragment.callingFragmentTAG = "deliverySubscriptionLanding"
            targetFragment.setTargetFragment(getTargetFragment(), 102)
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, targetFragment, "checkoutConfirmCVV")
                .addToBackStack("checkoutCreditCardWebView")
                .commit()
        } else {
            targetFragment.callingFragmentTAG = "checkoutCreditCardWebView"
            // In the checkout flow, if a fragment tagged checkoutConfirmCVV exists and the target
            // is a PaymentConfirmCVVFragment, the last four digits go to the target as an OK
            // result. The stack then pops through the entry named checkoutConfirmCVV, and the
            // newly built fragment is not shown.
            if (activity.supportFragmentManager.findFragmentByTag(
                    "checkoutConfirmCVV"
                ) != null && getTargetFragment() is PaymentConfirmCVVFragment
            ) {
                val data = Intent()
                data.putExtra("last4", last4Digit)
                getTargetFragment()?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
                activity.supportFragmentManager.popBackStack(
                    "checkoutConfirmCVV",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                // Otherwise the new CVV fragment is added through addFragmentWithAnimation with
                // the two names and a RIGHT animation.
                addFragmentWithAnimation(
                    targetFragment,
                    "checkoutConfirmCVV",
                    "checkoutCreditCardWebView",
                    BaseFragment.FragmentAnimation.RIGHT
                )
            }

        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Hides cart, search and scan while this page is open; the custom action bar below shows
        // the checkout payment title.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false

        val actionBarProperties = ActionBarProperties(
            0,
            8,
            8,
            getString(R.string.checkout_payment_title),
            true,
            true
        )
        showCustomActionBar(
            true, this@PaymentWebViewFragment,
            null, actionBarProperties
        )
    }

    /**
     * Each branch pops one back-stack entry. The account flow also switches the activity back to
     * the UMA view, and the member flow does so only when an account screen is still on the stack.
     */
    override fun onBackPressed() {
                if (fpFlowType == getString(R.string.fp_from_account)) {
                    activity.supportFragmentManager.popBackStack()
                    updateUMAViewFromAccountToFP()

                } else if (fpFlowType == getString(R.string.fp_from_member)
                    && activity.isAccountScreenAvailableInStack()
                ) {
                    activity.supportFragmentManager.popBackStack()
                    updateUMAViewFromAccountToFP()

                } else {
                    activity.supportFragmentManager.popBackStack()
                }
    }

    private fun updateUMAViewFromAccountToFP() {
        activity.handleBackPressForGlobalToUMA()
    }

    /**
     * The calling tag must be set before the view is created for initViews to add back handling.
     */
    override fun getCallingFragmentTAG(): String {
        return callingFragTAG
    }

    override fun getCurrentFragmentTAG(): String {
        return currentFragTAG
    }

    override fun setCallingFragmentTAG(sTag: String) {
        callingFragTAG = sTag
    }

    override fun setCurrentFragmentTAG(sTag: String) {
        currentFragTAG = sTag
    }

    companion object {
        /**
         * Launch modes stored under the mode argument; they choose the success branch in
         * SaveListener and the navigation in goToEnterCVVFragment.
         */
        const val CHECKOUT = 1
        const val DELIVERY_SUBSCRIPTION = 2
        /**
         * The name under which the page sees the bridge object.
         */
        private const val JS_INTERFACE = "Android"

        /**
         * Stores the values under the keys onCreate reads back. sign_up_data is read only in
         * goToEnterCVVFragment, and a null flowType is stored as null, which onCreate turns into
         * the text "null".
         */
        @JvmStatic
        fun newInstance(
            paymentUrl: String,
            launchMode: Int,
            data: Serializable? = null,
            flowType: String? = ""
        ): PaymentWebViewFragment {
            val paymentWebViewFragment = PaymentWebViewFragment()
            paymentWebViewFragment.arguments = Bundle().also {
                it.putString("paymentURL", paymentUrl)
                it.putInt("mode", launchMode)
                it.putSerializable("sign_up_data", data)
                it.putString("fpFlowType", flowType)
            }
            return paymentWebViewFragment
        }
    }
}
