/*
 * Hosts the pharmacy web app in a WebView and acts as the native side of its session handshake.
 * onCreateView configures the WebView, registers a JavaScript bridge, loads the loadApp page and
 * installs clients that route outgoing links and location prompts. After the first fully loaded
 * page, it fetches vaccine config and starts observing the activity view model's grocery token and
 * store id. Each emission builds a JSON payload that an injected script POSTs to the session
 * endpoint before redirecting. Other native events reach the page as window.postMessage calls, and
 * the page calls back through the bridge's annotated methods.
 */
package com.dornerel.pharmacy.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.biometric.authenticator.BiometricAuthenticationListener
import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import com.dornerel.coreui.util.Banners
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyWebviewBinding
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.EnableWebViewANDValue
import com.dornerel.pharmacy.util.FeatureFlag
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.Util
import com.dornerel.pharmacy.util.analytics.GroceryTokenRefreshTracker
import com.dornerel.pharmacy.util.analytics.HealthTokenTracker
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.analytics.LoginTracker
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.setAthenaTrackingCookie
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyWebViewViewModel

import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Shares the activity's PharmacyActivityViewModel, obtained through getActivityViewModel, for
 * tokens, store id, redirect paths and history flags, and keeps its own PharmacyWebViewViewModel
 * for vaccine config and care-service links.
 */
class PharmacyWebViewFragment : WebViewBaseFragment() {
    override lateinit var binding: PharmacyWebviewBinding
    internal val viewModel: PharmacyWebViewViewModel by viewModel()
    /**
     * Lets the fetch in onPageFinished run once per view. onDestroyView sets it back to true so
     * that a recreated view fetches again while the same fragment instance survives.
     */
    private var fetchData: Boolean = true
    /**
     * Set just before the notification settings screen opens. onResume then pushes
     * comingBackFromNotificationScreen, so the page receives a fresh notification status.
     */
    private var isNotificationBack = false
    /**
     * The first geolocation prompt without the permission triggers a system request. Later prompts
     * with no rationale to show go to the settings alert instead.
     */
    private var locationPermissionRequested = false
    /**
     * Matches healthToken=value at the start of the cookie string or after a space, so a name such
     * as xhealthToken is skipped. The value stops at the next semicolon. For "a=1;
     * healthToken=abc; b=2" the match is " healthToken=abc", leading space included.
     */
    private val healthTokenCookieRegex: Regex by lazy {
        Regex("(^| )healthToken=([^;]+)")
    }

    /**
     * Resolved lazily from Koin on first access and handed to the JS bridge in onCreateView.
     */
    val biometricAuthenticator by inject<IBiometricAuthenticator>()

    companion object {
        @JvmStatic
        public fun newInstance(): PharmacyWebViewFragment {
            return PharmacyWebViewFragment()
        }

        @JvmStatic
        fun getUriFromAfDp(afdp: String): Uri {
            var deeplink = afdp.indexOf("performaction?") == -1
                    && afdp.indexOf("performaction") != -1
            return if (deeplink) {
                Uri.parse(
                    afdp.replace("performaction", "performaction?", true)
                )
            } else if (afdp.indexOf("?") == -1) {
                Uri.parse(
                    afdp.replace("//", "//?", true)
                )
            } else {
                Uri.parse(afdp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context as? PharmacyActivity)?.setupActionBar(false)
        arguments?.let {
            // Copies the Need_Navigation argument into the shared view model. A missing key reads
            // as false.
            getActivityViewModel().ifNavigationRequired = it.getBoolean("Need_Navigation")
        }

    }

    /**
     * Re-applies the action bar setup each time the fragment is shown again, not only on creation.
     */
    override fun onFragmentShown() {
        (context as? PharmacyActivity)?.setupActionBar(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here, not in onDestroy, means a new view repeats the token and store
        // observation after its first full page load.
        fetchData = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.pharmacy_webview,
            container, false
        )
        val wv = binding.pharmacyWebViewContainer
        wv.webViewClient = WebViewClient()
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.settings.setGeolocationEnabled(true)

        // Enable JS Bridge
        val context = wv.context

        val biometricAuthenticator = biometricAuthenticator
        val activityViewModel = getActivityViewModel()
        val belnovelManager = belnovelManager

        // Exposes the bridge to page scripts as window.JSBridge. Only methods annotated
        // @JavascriptInterface, here and in JSBridge, can be called from the page.
        wv.addJavascriptInterface(
            PharmacyWebViewJSBridge(
                wv,
                context,
                this,
                biometricAuthenticator,
                activityViewModel,
                belnovelManager
            ), "JSBridge"
        )

        val url = Constants.baseUrl
        setAthenaTrackingCookie(url, context)
        // Initial page. onBackPressed consumes back presses on this URL, so the user cannot leave
        // it by going back in the WebView.
        val baseURL = Constants.baseUrl + "health/users/loadApp"
        // Instrumentation hook that must run before each loadUrl. onBackPressed repeats it before
        // its own load.
        InstrumentationCallbacks.loadUrlCalled(wv)
        wv.loadUrl(baseURL)
        // Replaces the plain client set above, so every callback for the first page already goes
        // through these overrides.
        wv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
                Timber.i("onPageFinished $url")
                super.onPageFinished(view, url)
                // onPageFinished can fire before loading completes, so only progress 100 counts as
                // a finished page.
                if (view?.progress == 100) {

                    if (fetchData) {
                        fetchData = false

                        // getGroceryTokenAndStoreId is called only after getVaccineConfig returns
                        // within the same coroutine. It checks isAdded because the view may be
                        // gone by then.
                        lifecycleScope.launch {
                            viewModel.getVaccineConfig()
                            getGroceryTokenAndStoreId()
                        }
                    }

                    val activityViewModel = getActivityViewModel()
                    // The flag is set by the fallback branch of onBackPressed. Clearing history
                    // once the fallback page has finished stops back from returning to the pages
                    // before it.
                    if (activityViewModel.clearHistory) {
                        wv.clearHistory()
                        activityViewModel.clearHistory = false
                    }

                    // Picks up a health token the page may have written as a cookie for this URL
                    // and stores it natively.
                    url?.let { updateLocalHealthTokenFromWebCookie(it) }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                Timber.i("onReceivedSslError ${wv.url}")
                super.onReceivedSslError(view, handler, error)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                Timber.i("onLoadResource $url")
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
                Timber.i("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
            }

            // Allow clicks on a link containing a Tel, Mail and a FE URL Inside the application WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                Timber.i("shouldOverrideUrlLoading ${wv.url}")
                // Checked in order: tel, mailto, any URL containing careservices, then main-frame
                // links to a host other than the base URL's. Returning true stops the WebView from
                // loading. A null request turns into the string "null", matches nothing and falls
                // through to the default.
                if (request?.url.toString().startsWith("tel:")) {
                    (wv.context as PharmacyActivity).navigateToPhoneCall(request?.url.toString())
                    return true
                } else if (request?.url.toString().startsWith("mailto:")) {
                    (wv.context as PharmacyActivity).navigateToEmailPage(request?.url.toString())
                    return true
                } else if (request?.url.toString().contains("careservices")) {
                    // The observer on callFromHealthService decides whether the link opens in the
                    // app or in the browser.
                    viewModel.callFromHealthService.postValue(request?.url.toString())
                    return true
                } else if (request != null && request.isForMainFrame && request.url.host != null
                    && request.url.host != Uri.parse(Constants.baseUrl).host
                ) {
                    // Page links to other hosts open in the browser instead of this WebView;
                    // embedded frames still load in place.
                    (wv.context as PharmacyActivity).navigateToBrowser(request.url.toString())
                    return true
                }

                // Links to the base host, links without a host, and sub-frame loads stay inside
                // this WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        wv.webChromeClient = object : WebChromeClient() {
            // Allows the page's location request only while ACCESS_FINE_LOCATION is granted. The
            // retain argument is false each time, so the WebView asks again on the next request.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)

                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    callback?.invoke(origin, true, false)
                } else {
                    if (!locationPermissionRequested ||
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        // The current prompt is denied at once. The page has to request location
                        // again after the user grants the permission.
                        locationPermissionRequested = true
                        callback?.invoke(origin, false, false)
                        activity?.let {
                            // Requested through the activity with request code 0, so the result
                            // goes to the activity's callback.
                            ActivityCompat.requestPermissions(
                                it,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                0
                            )
                        }
                    } else {
                        callback?.invoke(origin, false, false)
                        // Reached after an earlier request when no rationale is offered, for
                        // example once the user has refused for good, so only the settings screen
                        // can grant access.
                        showStoreLocationPermissionAlert()
                    }
                }
            }
        }


        // Consuming long presses keeps the WebView's own long-press actions from appearing.
        wv.setOnLongClickListener { return@setOnLongClickListener true }
        wv.isLongClickable = false

        val viewLifecycleOwner = viewLifecycleOwner
        // Only successful refresh results are forwarded. Failed ones are handled by the observer
        // added in getGroceryTokenAndStoreId.
        getActivityViewModel().groceryToken_2.observe(viewLifecycleOwner) {
            if (it.result) {
                updateAccessTokenToWebView(it.data)
            }
        }

        // Resends the full session payload with the current token and store id. This re-runs the
        // session POST and redirect, so the page picks up the new time zone.
        getActivityViewModel().timeZoneChanged.observe(viewLifecycleOwner) {
            sendDataToWebView(
                activityViewModel.groceryToken_2.value?.data,
                activityViewModel.storeId.value
            )
        }

        viewModel.isFromHealthService.observe(viewLifecycleOwner) {
            it?.let {
                // A true value swaps this fragment for a fresh instance through the activity.
                // False and null are ignored.
                if (it) requireActivity().let { fragmentActivity ->
                    (fragmentActivity as? PharmacyActivity)
                        ?.replaceFragmentFromChild(PharmacyWebViewFragment.newInstance())
                }
            }
        }

        viewModel.callFromHealthService.observe(viewLifecycleOwner) {
            it?.let {
                // Empty links are ignored. The title resource depends on whether the link contains
                // careservices.
                if (it.length > 0) {
                    if (PharmacyFlowHelper.enableWebViewAND == EnableWebViewANDValue.True.isEnabled()) {
                        (requireActivity() as? PharmacyActivity)
                            ?.navigateIntoApp(
                                if (it.contains("careservices"))
                                    R.string.pharmacy_vaccine_scheduler_title
                                else R.string.pharmacy_vaccine_cue_covid_title, it
                            )
                    } else {
                        (requireActivity() as? PharmacyActivity)?.navigateToBrowser(it)
                    }
                }
            }
        }

        getActivityViewModel().bleDeviceConnectionStatus.observe(viewLifecycleOwner) {
            it?.let {
                // The value is inserted into postMessage as a raw JavaScript expression, so it
                // must already be a valid object literal or JSON.
                binding.pharmacyWebViewContainer
                    .evaluateJavascript("window.postMessage($it)", null)
            }
        }

        getActivityViewModel().postMessageToFEListener.observe(viewLifecycleOwner) {
            it?.let {
                // Launched on Main because evaluateJavascript must run on the WebView's thread,
                // whichever thread posted the value.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.pharmacyWebViewContainer
                        .evaluateJavascript("window.postMessage($it)", null)
                }
            }
        }

        return binding.root
    }

    /**
     * Returns an empty string when the WebView has no URL yet.
     */
    fun getLastNavigationUrl(): String =
        binding.pharmacyWebViewContainer.url ?: ""

    private fun updateLocalHealthTokenFromWebCookie(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        if (!isAdded) return
        // For " healthToken=abc", the split at the first = gives [" healthToken", "abc"], so
        // tokens[1] is "abc". A value that itself contains = stays whole because of the limit of
        // 2.
        healthTokenCookieRegex.find(cookies)?.value
            ?.split('=', limit = 2)
            ?.takeIf { it.size > 1 }
            ?.let { tokens ->
                context?.let {
                    (it as PharmacyActivity).setHealthToken(tokens[1])
                    HealthTokenTracker("HEALTH_TOKEN_SET_FROM_COOKIE").healthTokenSetLog(url)
                }
            }
    }

    fun getGroceryTokenAndStoreId(){
        if (isAdded) {
            // A failed token result still sends a payload with null token and store id, so the
            // session POST and redirect happen anyway. Store id then falls back to preferences in
            // getWebViewPayload.
            getActivityViewModel().groceryToken_2.observe(viewLifecycleOwner) {
                if(!it.result){
                    sendDataToWebView(null,null)
                }
            }
            // Each store id emission resends the payload together with the latest token value.
            getActivityViewModel().storeId.observe(viewLifecycleOwner) {
                sendDataToWebView(
                    getActivityViewModel().groceryToken_2.value?.data,
                    it
                )
            }
        }
    }

    /**
     * Tells the page about a refreshed grocery token without rerunning the session handshake.
     */
    private fun updateAccessTokenToWebView(renewedGroceryToken: String?) {

        var msg = JSONObject()
        msg.put("action", "RENEWED_GROCERY_TOKEN_FROM_NATIVE_LAYER")
        // Android's JSONObject.put drops the key when the value is null, so a null token yields a
        // message that carries only the action.
        msg.put("renewedGroceryToken", renewedGroceryToken)
        val jsonStr = msg.toString()

        val token = renewedGroceryToken
        binding.pharmacyWebViewContainer
            .evaluateJavascript("window.postMessage($jsonStr)", null)
        GroceryTokenRefreshTracker(
            token, binding.pharmacyWebViewContainer.url
        ).logBreadcrumb(
            "Posting renewed grocery token to %1s at %2s and expires in %d minutes",
            LogType.Verbose
        )
    }

    override fun onBackPressed(): Boolean {

        var wv = binding.pharmacyWebViewContainer
        val url = wv.url ?: ""
        when {
            // Splash screens consume back and stay where they are.
            url.contains("health/fhi/last-7-days?redirectTo=/health/dashboard&from=splashScreen") -> {
                return true
            }
            url.contains("/health/rewards/surprise-points-splash-page") -> {
                return true
            }
            // Web history is used first, unless backIsNotLoadApp rules it out.
            wv.canGoBack() && backIsNotLoadApp() -> {
                wv.goBack()
            }
            getActivityViewModel().canGoBackFromCurrentUrl(url) -> {
                // Loads the fallback URL if one is set. Even when it is null, clearHistory is set,
                // and the next finished page clears the history.
                getActivityViewModel().apply {
                    this.fallbackUrl?.let {
                        InstrumentationCallbacks.loadUrlCalled(wv)
                        wv.loadUrl(it)
                    }
                    clearHistory = true
                }
            }
            url.contains("health/users/loadApp") -> {
                return true
            }
            // Order detail pages return to the grocery part of the app instead of going back
            // inside the web app.
            url.contains("health/fhi/orders/") -> {
                (wv.context as PharmacyActivity).navigateToGrocery()
            }
            else -> {
                // Clicks the page's Grocery or back-arrow element. If neither exists, the script
                // throws inside the page and the back press has no visible effect.
                wv.evaluateJavascript(
                    "(document.getElementById('Grocery') || document.getElementById('Left_arrow_icon')).click()",
                    null
                )
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        getActivityViewModel().currentStatusBarColor?.let {
            (context as PharmacyActivity).setStatusBarColor(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pushing true here makes the observer below send the notification status after the user
        // returns from the settings screen.
        if (isNotificationBack) getActivityViewModel().comingBackFromNotificationScreen.value = true
        getActivityViewModel().comingBackFromNotificationScreen.observe(viewLifecycleOwner) {
            // The value is assumed non-null. A false value leaves everything unchanged.
            if (it!!) {
                isNotificationBack = false
                updateNotificationStatus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Writes cookies, including any health token cookie, to persistent storage before the
        // fragment leaves the foreground.
        CookieManager.getInstance().flush()
        HealthTokenTracker(
            "HEALTH_TOKEN_PERSISTED"
        ).logBreadcrumb(
            "Health token persisted at %1s and expires in %2s minutes.",
            LogType.Verbose,
            Date().toString(),
            HealthSession.expirationTime,
            HealthSession.healthToken ?: "null"
        )
    }

    override fun onStop() {
        super.onStop()
        (context as PharmacyActivity).resetStatusBar()
    }

    /**
     * Builds the JSON body for the session POST. Android's JSONObject drops keys whose value is
     * null, so a missing store id or device token leaves that key out. The feature flag's key name
     * is the flag's own value.
     */
    private fun getWebViewPayload(
        groceryToken: String?,
        storeId: String?,
        recentHealthToken: String?,
    ): String {
        // A null or empty store id falls back to the one saved in preferences.
        val preferredStoreId = if (storeId.isNotNullOrEmpty())
            storeId
        else {
            getActivityViewModel().storeIdFromPreferences
        }

        val json = JSONObject()
        json.put("groceryToken", groceryToken.orEmpty())
        json.put("healthToken",recentHealthToken)
        json.put("banner", resources.getString(Banners.getCurrentBanner().bannerName))
        json.put("preferredStoreId", preferredStoreId)
        json.put("timeZone", deviceTimeZone)
        json.put("deviceIds", encodedDeviceArray())

        json.put("isApp", true)
        json.put("appPlatform", "Android")
        json.put("installedAppVersion", Util.getVersionName(requireContext()))
        json.put(
            FeatureFlag.enablePersonalisedHealthDashboard.value,
            getActivityViewModel().featureFlag_enablePersonalisedHealthDashboard
        )
        // The check-in and checkout confirmation extras exclude each other. Check-in wins if both
        // checks are true.
        if(getActivityViewModel().isFromDugCheckIn()) {
            addDugCheckInPayload(json);
        } else if(getActivityViewModel().isFromCheckoutConfirmation()) {
            addCheckoutConfirmationPayload(json);
        }
        return json.toString()
    }

    /***
     *
     * Pick data from the URL params and add it to the payload
     * json: JSONObject -> main payload to add these fields
     */
    private fun addDugCheckInPayload(json: JSONObject) {
        // With no URL params nothing is added. A missing entry, for example authCode, leaves its
        // key out because put with null removes it.
        val params = getActivityViewModel().urlParams;
        params?.let{
            json.put("groceryDUGOrderId", it["orderId"]);
            json.put("groceryDUGFulfillmentOrderId", it["fulfillmentOrderId"]);
            json.put("groceryDUGAuthCode", it["authCode"]);
            json.put("groceryDUGStartTimeInUTC", it["startTimeInUTC"]);
            json.put("groceryDUGApiCallFrequency", it["apiCallFrequency"]);
            json.put("groceryDUGCustomerArrivedWaitTime", it["customerArrivedWaitTime"]);
            json.put("groceryDUGStorePhoneNumber", it["storePhoneNumber"]);
            json.put("groceryDUGStoreId", it["storeId"]);
        }
    }
    /***
     *
     * Pick data from the URL params and add it to the payload
     * json: JSONObject -> main payload to add these fields
     */
    private fun addCheckoutConfirmationPayload(json: JSONObject) {
        val params = getActivityViewModel().urlParams;
        params?.let{
            json.put("groceryCheckoutOrderId", it["orderId"]);
            json.put("groceryCheckoutStoreId", it["storeId"]);
            // Quotes get a backslash before the list is stored as a string, so ["a"] becomes
            // [\"a\"]. Serialization escapes the text again. A missing list becomes "[]".
            json.put("groceryCheckoutProductList", (it["productList"] ?: "[]").replace("\"", "\\\""));
        }
    }

    @Throws(JSONException::class, UnsupportedEncodingException::class)
    private fun encodedDeviceArray(): String {
        val deviceInfo = JSONObject()

        deviceInfo.put("deviceID", getActivityViewModel().fireBaseToken)
        deviceInfo.put("devicePlatform", "Android")
        deviceInfo.put("lastAccesed", this@PharmacyWebViewFragment.getCurrentTime())

        val deviceBundle = JSONArray()
        deviceBundle.put(deviceInfo)

        return URLEncoder.encode(deviceBundle.toString(), "utf-8")
    }

    private fun sendDataToWebView(groceryToken: String?, storeId: String?) {
        // Posted to the WebView's queue, so the payload is built and the script runs on the UI
        // thread, after work already queued there.
        binding.pharmacyWebViewContainer.post {
            // An empty string keeps the healthToken key in the payload when no recent token
            // exists.
            val healthToken = (recentHealthToken ?: "")
            val json = getWebViewPayload(groceryToken, storeId, healthToken)
            // The payload is embedded as a quoted JS string literal
            val escapedJson = jsStringLiteral(json)

            var baseUrl = Constants.baseUrl
            val pharmacyActivityVM = getActivityViewModel()
            // Must run before redirectPath is read below, both in the script and in the log.
            pharmacyActivityVM.setRedirectPath()
            // Skips building the log text when no Timber tree is planted. The token itself is
            // never logged, only whether one exists.
            if (Timber.treeCount > 0) {
                Timber.d(
                    "sendDataToWebView(${
                        if (groceryToken == null)
                            "null"
                        else "token,$storeId"
                    }) -> ${pharmacyActivityVM.redirectPath}"
                )
            }

            // Hides the page, POSTs the payload with redirects not followed, then navigates. Any
            // response, including an HTTP error status, goes to redirectPath. Only a rejected
            // fetch, such as a network failure, goes to fallbackPath. A null path becomes the text
            // "null". setTimeout defers init until the current script turn ends.
            val initScript =
                "function init() {" +
                        "document.querySelector('body').style.display='none'; " +
                        "fetch('$baseUrl" +
                        "health/users/session', { method: 'POST', redirect: 'manual', headers: {'Content-Type': 'application/json'}, body: $escapedJson" +
                        "}).then(() => " +
                        "{window.location.assign(${jsStringLiteral(getActivityViewModel().redirectPath.toString())});" +
                        "}).catch((err) => " +
                        "{window.location.assign(${jsStringLiteral(pharmacyActivityVM.fallbackPath.toString())});" +
                        "});" +
                        "} setTimeout(init, 0)"

            // Post data to FE
            binding.pharmacyWebViewContainer.evaluateJavascript(initScript, null)

            HealthTokenTracker(
                "HEALTH_TOKEN_POSTED"
            ).logBreadcrumb(
                "Health token post for %1s at %2s and expires in %3s minutes.",
                LogType.Verbose,
                getActivityViewModel().redirectPath ?: "null",
                Date().toString(),
                HealthSession.expirationTime,
                healthToken,
            )

            GroceryTokenRefreshTracker(
                groceryToken, pharmacyActivityVM.redirectPath
            ).logBreadcrumb(
                "Grocery Token set in %1s at %2s and expires in %d minutes",
                LogType.Verbose
            )
        }
    }

    /**
     * The stored health token is only used if the pharmacy was exited less than
     * 10 minutes (in milliseconds) ago; otherwise it is cleared.
     */
    private val recentHealthToken: String?
        get() = HealthSession.healthToken?.let {

            // Uses time since boot, which ignores wall-clock changes. The comparison only holds if
            // pharmacyExitTime was recorded with the same clock. For exit at 1,000,000 ms, now
            // 1,300,000 gives 300,000 and keeps the token. Now 1,700,000 gives 700,000, which
            // clears it and returns null.
            val currentTime = SystemClock.elapsedRealtime()
            val exitTime = HealthSession.pharmacyExitTime
            val diffTime = currentTime - exitTime
            if (diffTime < 600000L) {
                it
            } else {
                HealthSession.clearHealthToken()
                HealthTokenTracker(
                    "HEALTH_TOKEN_CLEARED_EXPIRED"
                ).logBreadcrumb("Health token cleared due to expiration.", LogType.Verbose)
                null
            }
        }

    /**
     * JSONObject.quote gives a double-quoted, escaped string. U+2028 and U+2029 are allowed raw in
     * JSON but break JavaScript string literals in older engines, so they are escaped too. For
     * example, {"a":"b"} becomes "{\"a\":\"b\"}".
     */
    private fun jsStringLiteral(value: String): String =
        JSONObject.quote(value)
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")

    /**
     * Uses the java.time zone id on API 26 and above, and the TimeZone id below, such as
     * "America/Chicago" in both cases.
     */
    private val deviceTimeZone: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TimeZone.getDefault().toZoneId().toString()
        } else {
            TimeZone.getDefault().id
        }

    /**
     * Month-day-year in the default time zone with no time of day. Used as the device's
     * last-accessed value.
     */
    fun getCurrentTime(): String {
        val today = Date()
        val formatter = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        return formatter.format(today)
    }

    /**
     * Tells the web page whether the app may post notifications.
     */
    fun updateNotificationStatus() {
        val msg = JSONObject()
        msg.put("action", Constants.NOTIFICATION_ENABLED_STATUS)
        msg.put(
            "isEnabled",
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        )
        // Goes through postDataToWebView, so it is safe to call from the bridge's background
        // thread.
        postDataToWebView(msg.toString())
    }

    /**
     * Opens the notification settings of the app. The status is sent again to the web page when
     * the user comes back (see onResume).
     */
    fun openAppNotificationSetting() {
        val ctx = context ?: return
        // API 26 and above opens the app's notification page. Older versions open the general app
        // details screen.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", ctx.packageName, null))
        }
        // Set before leaving, so onResume knows to refresh the status when the user comes back.
        isNotificationBack = true
        startActivity(intent)
    }

    /**
     * Shown when the store locator may not use the location: leads to the app settings.
     */
    private fun showStoreLocationPermissionAlert() {
        val ctx = context ?: return
        showAlertDialog(
            ctx,
            getString(R.string.share_location_in_settings),
            getString(R.string.please_allow_in_app_settings_to_access_location_data),
            getString(R.string.go_to_settings),
            getString(R.string.cancel),
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", ctx.packageName, null))
                    )
                }
            }
        )
    }

    /**
     * The payload is inserted as a raw JavaScript expression and must be a valid object literal,
     * as with the JSON strings built here.
     */
    override fun postDataToWebView(payload: String) {
        if (Timber.treeCount > 0) {
            Timber.d("Belnovel: postDataToWebView: $payload")
        }

        // Bridge callers run on a WebView background thread, so evaluation is switched to Main. It
        // is skipped if the fragment's lifecycle has ended.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.pharmacyWebViewContainer
                .evaluateJavascript("window.postMessage($payload)", null)
        }
    }


    /**
     * Page-facing entry points on top of the shared JSBridge. The WebView calls them on its own
     * background thread, not on the main thread.
     */
    class PharmacyWebViewJSBridge(
        webview: WebView,
        context: Context,
        fragment: PharmacyWebViewFragment,
        biometricAuthenticator: IBiometricAuthenticator,
        activityViewModel: PharmacyActivityViewModel,
        belnovelManager: BelnovelManager
    ) : JSBridge(webview, context, fragment, biometricAuthenticator, activityViewModel,belnovelManager) {

        @JavascriptInterface
        fun TRIGGER_NATIVE_BIOMETRIC_SCREEN() {
            LoginTracker("LOGIN_BIOMETRICS_TRIGGERED").logBreadcrumb(
                "Display Biometrics Prompt from Native.", LogType.Verbose
            )
            val fragment = fragment
            if (biometricAuthenticator.canAuthenticateWithBiometrics()) {
                // Observing LiveData requires the main thread. Each non-null refresh-token payload
                // shows a prompt, and on success that payload is posted to the page.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    activityViewModel.getRefreshTokenJsonPayload().observe(
                        fragment.viewLifecycleOwner
                    ) {
                        it?.let {
                            biometricAuthenticator.showBiometricPrompt(
                                fragment.requireActivity(),
                                fragment.getString(R.string.biometric_login_title),
                                fragment.getString(R.string.biometric_login_subtitle),
                                object : BiometricAuthenticationListener {
                                    override fun onSuccess() {
                                        webView
                                            .evaluateJavascript("window.postMessage($it)", null)
                                        LoginTracker("LOGIN_BIOMETRICS_SUCCESS").logBreadcrumb(
                                            "Posting refresh token to FE.", LogType.Verbose,
                                        )
                                    }

                                    override fun onError(error: String) {
                                        LoginTracker("LOGIN_BIOMETRICS_FAILURE").logBreadcrumb(
                                            error, LogType.Error
                                        )
                                    }

                                    override fun onFailed() {
                                    }
                                }
                            )
                        }
                    }
                }

            }
        }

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
