/*
 * Bridges JavaScript calls from the pharmacy WebView into native code. Each @JavascriptInterface
 * method reads a plain string or JSON payload from the page and passes the work to
 * PharmacyActivity, the activity view model or belnovelManager. The WebView calls these methods
 * off the main thread, so any work that touches views is moved onto the main thread with
 * webView.post or fragment.lifecycleScope.launch(Dispatchers.Main). Many handlers first store a
 * health token with setHealthToken and log it through HealthTokenTracker before they navigate, so
 * the activity already holds the token when the next screen opens. Device handlers act only after
 * checkDeviceCompatible, which also sends its result back to the page through window.postMessage.
 */
package com.dornerel.pharmacy.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BuildTypeVersion
import com.dornerel.hpconnecteddevicesandroid.deviceutils.DeviceCompatibleType
import com.dornerel.hpconnecteddevicesandroid.deviceutils.DeviceBelnovelType
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.EnableWebViewANDValue
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.getTopFragment
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.performHapticFeedback
import com.dornerel.pharmacy.util.showNumericKeyboard
import com.dornerel.pharmacy.util.analytics.Breadcrumb
import com.dornerel.pharmacy.util.analytics.BreadcrumbTracker
import com.dornerel.pharmacy.util.analytics.HealthTokenTracker
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.analytics.LoginTracker
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import com.belnovel.mobile.User

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Subclasses provide the concrete bridge. Most handlers cast context to PharmacyActivity, so
 * context must be one. The OCR and upload handlers also require fragment to be a
 * WebViewBaseFragment.
 */
abstract class JSBridge(
    val webView: WebView,
    val context: Context,
    val fragment: PharmacyBaseFragment,
    val biometricAuthenticator: IBiometricAuthenticator,
    val activityViewModel: PharmacyActivityViewModel,
    val belnovelManager: BelnovelManager
) : JSBridgeInterface {

    val TAG = "JSBridge"

    /**
     * Stores the health token from the payload and deep links into the grocery
     * push section given in the payload (or the grocery home when there is no payload).
     */
    @JavascriptInterface
    override fun backButtonClickedOnPharmacyDug(payload: String?) {
        val activity = context as PharmacyActivity
        payload?.let {
            // optString returns an empty string for a missing key. A payload without pushSection
            // therefore deep links with "", and a payload without healthToken stores "".
            val _jsonData = JSONObject(it)
            val pushSection = _jsonData.optString("pushSection")
            val healthToken = _jsonData.optString("healthToken")
            activity.setHealthToken(healthToken)
            // Posted to the UI thread because webView.url is read there. "null" is logged when the
            // page has no URL.
            webView.post { HealthTokenTracker("HEALTH_TOKEN_SET_backButtonClickedOnPharmacyDug").healthTokenSetLog(webView.url ?: "null") }
            // Launched on Dispatchers.Main in the fragment's lifecycleScope, so the deep link is
            // dropped if that scope is already cancelled.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                activity.callGroceryDeepLinking(pushSection)
            }
        } ?: run {
            // The error is logged only when a Timber tree is planted. The grocery deep link still
            // runs, with an empty section.
            if(Timber.treeCount > 0){
                Timber.e("backButtonClickedOnPharmacyDug: Null payload")
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                activity.callGroceryDeepLinking("")
            }

        }
    }

    @JavascriptInterface
    override fun backButtonClickedOnPharmacyPage(healthToken: String?) {
        // This handler and BACK_TO_GROCERY share one helper. Each passes its own tag, so the token
        // log shows which JavaScript entry point was used.
        updateHealthTokenAndGoBack(healthToken, "backButtonClickedOnPharmacyPage")
    }

    @JavascriptInterface
    override fun BACK_TO_GROCERY(healthToken: String?) {
        updateHealthTokenAndGoBack(healthToken, "BACK_TO_GROCERY")
    }

    // Stores the health token from the web layer, then returns to the grocery home.
    private fun updateHealthTokenAndGoBack(healthToken: String?, tag: String) {
        val activity = context as PharmacyActivity
        activity.setHealthToken(healthToken)
        webView.post { HealthTokenTracker("HEALTH_TOKEN_SET_$tag").healthTokenSetLog(webView.url ?: "null") }
        // isPharmacyDug chooses the route. Inside that flow the grocery home is reached through
        // the "home" deep link; otherwise navigateToGrocery is called directly.
        if(activity.isPharmacyDug()) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                activity.callGroceryDeepLinking("home")
            }
        } else {
            activity.navigateToGrocery()
        }
    }

    @JavascriptInterface
    override fun GET_BIOMETRIC_DEVICE_CAPABILITY(): String? {
        // The capability is converted with jsString, and that string is what the JavaScript caller
        // receives as the return value.
        val biometricCapability = biometricAuthenticator.getBiometricCapability().jsString
        LoginTracker("LOGIN_BIOMETRIC_CAPABILITY").logBreadcrumb("Device biometric capability is %1s", LogType.Verbose, biometricCapability)
        return biometricCapability
    }

    @JavascriptInterface
    override fun REFRESH_TOKEN_TO_NATIVE_LAYER(tokenJson: String?) {

        // A null tokenJson, malformed JSON or a missing refreshToken key each yield null here.
        // That null is still passed to onNewRefreshToken.
        val refreshToken = try {
            tokenJson?.let {
                JSONObject(it).getString("refreshToken")
            }
        } catch (e: JSONException) {
            null
        }
        activityViewModel.onNewRefreshToken(refreshToken)
        val tracker =  LoginTracker("LOGIN_BIOMETRIC_REFRESH_TOKEN_TO_NATIVE_LAYER")
        tracker.logBreadcrumb("Refresh token received by native layer.", LogType.Verbose)
    }

    @JavascriptInterface
    override fun BackButtonClickedOnWeb() {
        (context as PharmacyActivity).navigateToGrocery()
    }

    /**
     * Both flags are set before navigateToSignUp, so the sign-up flow can see that login was
     * chosen from the health page.
     */
    @JavascriptInterface
    override fun LogInClickedOnHealthPage() {
        (context as PharmacyActivity).setIfHealthWebViewTriggered(true)
        (context as PharmacyActivity).setIfLoginClicked(true)
        (context as PharmacyActivity).navigateToSignUp()
    }

    @JavascriptInterface
    override fun SignUpClickedOnHealthPage(queryParams: String?) {
        // A null queryParams leaves the previously stored queryParamsForHealthRegisterURL in
        // place.
        queryParams?.let {
            activityViewModel.queryParamsForHealthRegisterURL = it
        }
        navigateToSignupFlow()
    }

    /**
     * This overload takes no parameters and leaves the stored query params unchanged.
     */
    @JavascriptInterface
    override fun SignUpClickedOnHealthPage() {
        navigateToSignupFlow()
    }

    private fun navigateToSignupFlow(){
        (context as PharmacyActivity).setIfHealthWebViewTriggered(true)
        (context as PharmacyActivity).navigateToSignUp()
    }

    @JavascriptInterface
    override fun LogInClickedOnPharmacyPage() {
        (context as PharmacyActivity).setIfLoginClicked(true)
        (context as PharmacyActivity).navigateToSignUp()
    }

    @JavascriptInterface
    override fun SignUpClickedOnPharmacyPage() {
        (context as PharmacyActivity).navigateToSignUp()
    }

    @JavascriptInterface
    override fun NotYouClickedOnHealthPage() {
        (context as PharmacyActivity).setIfHealthWebViewTriggered(true)
        (context as PharmacyActivity).navigateToNotYouFlow()
    }

    @JavascriptInterface
    override fun NotYouClickedOnPharmacyPage() {
        (context as PharmacyActivity).navigateToNotYouFlow()
    }

    /**
     * Searches in grocery, either for the covid home tests or with the diet filter
     * (keyword, nutrition and department filter) sent as JSON.
     */
    @JavascriptInterface
    override fun LOAD_SEARCH_IN_GROCERY(payload: String?) {
        try {
            // Only the exact string "covid home tests" is searched as a plain keyword with empty
            // filters. Any other payload must be DietFilterResult JSON.
            if (payload == "covid home tests") {
                (context as PharmacyActivity).searchInGrocery(payload,"","")
            } else {
                // A null or malformed payload raises an exception at this point. The catch below
                // handles it, so no token is stored and no search runs.
                val dietFilterResult: JSBridgeInterface.DietFilterResult =
                        Gson().fromJson(payload, JSBridgeInterface.DietFilterResult::class.java)
                val searchKeyword: String? = dietFilterResult.dietFilter.searchKeyword
                val nutritionFilter: String? = dietFilterResult.dietFilter.nutritionFilter
                val deptFilter: String? = dietFilterResult.dietFilter.deptFilter
                val healthToken: String? = dietFilterResult.healthToken
                val activity = context as PharmacyActivity
                activity.setHealthToken(healthToken)
                webView.post { HealthTokenTracker("HEALTH_TOKEN_SET_LOAD_SEARCH_IN_GROCERY").healthTokenSetLog(webView.url ?: "null") }
                activity.searchInGrocery(searchKeyword,nutritionFilter,deptFilter)
            }

        } catch (e: Exception) {
            // Failures are only printed; the page gets no reply.
            e.printStackTrace()
        }
    }

    /**
     * Handles a link (outbound, tel, mailto or pdf data) sent from the health pages.
     * We use Uri.parse().getQueryParameter("af_dp") to obtain the value of key af_dp in the
     * query parameter of the url, which is used for deep linking into the app.
     */
    @JavascriptInterface
    override fun LOAD_IN_SYSTEM_BROWSER(payload: String?) {
        try {
            if (payload != null) {
                val _jsonData = JSONObject(payload)
                val url = _jsonData.optString("url")
                val clickedFor = _jsonData.optString("clickedFor")
                val activity = context as PharmacyActivity
                activity.setHealthToken(_jsonData.optString("healthToken"))
                webView.post { HealthTokenTracker("HEALTH_TOKEN_SET_LOAD_IN_SYSTEM_BROWSER").healthTokenSetLog(webView.url ?: "null") }
                // Branches are checked in this order: tel, mailto, pdf data, then af_dp routing. A
                // pdf data URL whose clickedFor is not MEDICATION_GUIDE falls through to the af_dp
                // branch.
                if (url.startsWith("tel:")) {
                    activity.navigateToPhoneCall(url)
                } else if (url.startsWith("mailto:")) {
                    activity.navigateToEmailPage(url)
                } else if (url.startsWith("data:application/pdf") &&
                        clickedFor == "MEDICATION_GUIDE") {

                    // Keeps only the text after the first "base64,". For example,
                    // "data:application/pdf;base64,AAAA" gives "AAAA". A URL without that marker
                    // gives "", and then nothing is saved.
                    val base64 = url.substringAfter("base64,", "")
                    if (base64.isNotNullOrEmpty()) {
                        // The current Date's toString is part of the name, so repeated downloads
                        // get different file names.
                        val fileName = "MedicationGuide ${Calendar.getInstance().time}.pdf"
                        val file = Base64.decode(base64, Base64.DEFAULT)
                        activity.saveAndOpenPdfFile(fileName, file)
                    }
                } else {
                    // When af_dp is missing, "" is passed to getUriFromAfDp. The pushsection
                    // parameter of the resulting übermenschuri then decides the route.
                    val übermenschuri = PharmacyWebViewFragment.getUriFromAfDp(
                            Uri.parse(url).getQueryParameter("af_dp") ?: "")

                    // Defaults to "*" when searchQuery is absent. It is passed as the second
                    // argument to searchInGrocery.
                    val pushSection = übermenschuri.getQueryParameter("searchQuery") ?: "*"
                    val urlWithPushSection: String? = übermenschuri.getQueryParameter("pushsection")

                    // Matching ignores case. For example, pushsection=Search with searchTerm=milk
                    // and no searchQuery calls searchInGrocery("milk", "*").
                    if (urlWithPushSection?.lowercase() == "search") {
                        activity.searchInGrocery(
                                übermenschuri.getQueryParameter("searchTerm"),pushSection)
                    } else if (urlWithPushSection?.lowercase() == "clipdeals") {
                            activity.navigateToClipDeals()
                    } else if (PharmacyFlowHelper.enableWebViewAND == EnableWebViewANDValue.True.isEnabled() &&
                            (url.contains("vaccinations/home") ||
                                    url.contains("vaccinations/test") ||
                                    url.contains("careservices") ||
                                    url.contains("health/appointments/home"))) {
                        // Reached only when enableWebViewAND equals
                        // EnableWebViewANDValue.True.isEnabled() and the URL contains one of the
                        // four paths. Only vaccinations/home gets the scheduler title; the other
                        // three paths get the covid title.
                        val titleId =
                            if (url.contains("vaccinations/home")) {
                                R.string.pharmacy_vaccine_scheduler_title
                            } else {
                                R.string.pharmacy_vaccine_cue_covid_title
                            }
                        activity.navigateIntoApp(titleId, url)
                    } else {
                        // Any link not matched above opens in the browser.
                        activity.navigateToBrowser(url)
                    }
                }
            } else {
                if(Timber.treeCount > 0){
                    Timber.e("LOAD_IN_SYSTEM_BROWSER null payload!")
                }
            }

        } catch (e: Exception) {
            // Malformed JSON or a failing navigation is logged here and not reported to the page.
            Timber.e(e)
        }
    }

    @JavascriptInterface
    override fun TakeMeToOriginalPharmacy() {
        (context as PharmacyActivity).navigateToOldPharmacyFlow()
    }

    @JavascriptInterface
    override fun updateStatusBarColor(jsonString: String) {
        val activity = context as PharmacyActivity
        // Only the fragment on top may change the status bar. A bridge whose WebView is covered by
        // another fragment leaves the visible screen's color unchanged.
        if (fragment == activity.getTopFragment()) {
            activity.updateStatusBarColor(jsonString)
        }
    }

    @JavascriptInterface
    override fun DownloadClickedOnPharmacyPage(pdfBase64: String) {

        // The base64 is extracted the same way as for the medication guide. Here the bytes go to
        // writeFile with the "application/pdf" type instead of saveAndOpenPdfFile.
        val base64 =  pdfBase64.substringAfter("base64,", "")
        if (base64.isNotNullOrEmpty()) {
            val fileName = "VaccineRecord ${Calendar.getInstance().time}.pdf"
            val file = Base64.decode(base64, Base64.DEFAULT)
            (context as PharmacyActivity).writeFile(fileName, "application/pdf", file)
        }
    }

    @JavascriptInterface
    override fun downloadClickedForRxExpenseSummary(pdfBase64: String) {

        // Same path as DownloadClickedOnPharmacyPage, with only a different file name prefix.
        val base64 =  pdfBase64.substringAfter("base64,", "")
        if (base64.isNotNullOrEmpty()) {
            val fileName = "RxExpenseRecord ${Calendar.getInstance().time}.pdf"
            val file = Base64.decode(base64, Base64.DEFAULT)
            (context as PharmacyActivity).writeFile(fileName, "application/pdf", file)
        }
    }

    @JavascriptInterface
    fun POST_BREADCRUMB(breadCrumbLog: String) {
        try {
            // Gson maps the JSON onto Breadcrumb. logBreadcrumb is an extension defined inside
            // BreadcrumbTracker, so it is called within with(BreadcrumbTracker).
            val breadcrumb = Gson().fromJson(breadCrumbLog, Breadcrumb::class.java)
            with(BreadcrumbTracker) { breadcrumb.logBreadcrumb() }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JavascriptInterface
    override fun INITIALIZE_BELNOVEL_SDK(payload: String) {
        try {
            // getString throws when any of orgID, userVldUUID or accessToken is missing. The catch
            // then skips initialization, so all three keys are required.
            val belnovelPayloadObject = JSONObject(payload)
            val orgId = belnovelPayloadObject.getString("orgID")
            val userId = belnovelPayloadObject.getString("userVldUUID")
            val accessToken = belnovelPayloadObject.getString("accessToken")

            val user = User(orgId, userId, accessToken)
            // requireContext uses the fragment's context and throws if the fragment is no longer
            // attached; that exception is also caught below.
            belnovelManager.belnovelInitialization(fragment.requireContext(),user)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JavascriptInterface
    override fun INITIALIZE_BELNOVEL_SDK_V2(payload: String) {
        // Same as INITIALIZE_BELNOVEL_SDK, except initialization happens only on compatible
        // devices. The check also posts its result to the page.
        if (checkDeviceCompatible() ) {
            try {
                val belnovelPayloadObject = JSONObject(payload)
                val orgId = belnovelPayloadObject.getString("orgID")
                val userId = belnovelPayloadObject.getString("userVldUUID")
                val accessToken = belnovelPayloadObject.getString("accessToken")

                val user = User(orgId, userId, accessToken)
                belnovelManager.belnovelInitialization(fragment.requireContext(),user)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @JavascriptInterface
    fun CONNECT_DEVICE(payload: String) {
       if (checkDeviceCompatible()) {
           try {
               val belnovelDevicePayloadObject = JSONObject(payload)
               val connectionType = belnovelDevicePayloadObject.getString("connectionType")
               val peripheralId = belnovelDevicePayloadObject.getString("peripheralId")
               val deviceName = belnovelDevicePayloadObject.getString("deviceName")

               // connectionType is compared with the enum names, ignoring case. A vitalsnap type
               // starts OCR capture, a bluetooth type looks up the peripheral from the raw
               // payload, and any other type does nothing.
               if (connectionType.equals(DeviceBelnovelType.vitalsnap.name, ignoreCase = true)) {
                   (fragment as WebViewBaseFragment).clickOCR(peripheralId, deviceName)
               } else if (connectionType.equals(DeviceBelnovelType.bluetooth.name, ignoreCase = true)) {
                   val bluePeripheral = belnovelManager.getBluetoothDevice(payload)
                   bluePeripheral?.let {
                       // Called with true here. The two data-fetch handlers call addPermission
                       // with false.
                       belnovelManager.addPermission(
                           bluePeripheral,
                           true,
                           context as PharmacyActivity,
                           BuildTypeVersion.V1
                       )
                   } ?:  run {
                       // No bluetooth device found: report a not connected status to the web layer
                       val payload = JSONObject()
                       payload.put("connectionType", DeviceBelnovelType.vitalsnap.name)
                       payload.put("connectedStatus", false)
                       // The JSON object is inserted into the script as an object literal. It is
                       // evaluated on the UI thread through webView.post.
                       webView.post { webView.evaluateJavascript("window.postMessage($payload)", null) }
                   }
               }
           } catch (e: Exception) {
               Timber.e(e)
           }
       }
    }

    @JavascriptInterface
    fun GET_CONNECTED_DEVICE_DATA(payload: String) {
        if (checkDeviceCompatible()) {
            try {
                // GET_CONNECTED_DEVICE_DATA and its V2 variant differ only in the BuildTypeVersion
                // passed to addPermission. A payload that resolves to no device does nothing.
                val bluePeripheral = belnovelManager.getBluetoothDevice(payload)
                bluePeripheral?.let {
                    belnovelManager.addPermission(
                        bluePeripheral,
                        false,
                        context as PharmacyActivity,
                        BuildTypeVersion.V1
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @JavascriptInterface
    override fun GET_CONNECTED_DEVICE_DATA_V2(payload: String) {
        if (checkDeviceCompatible()) {
            try {
                val bluePeripheral = belnovelManager.getBluetoothDevice(payload)
                bluePeripheral?.let {
                    belnovelManager.addPermission(
                        bluePeripheral,
                        false,
                        context as PharmacyActivity,
                        BuildTypeVersion.V2
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @JavascriptInterface
    override fun POST_DATA_TO_BELNOVEL_V2(payload: String){
        if (checkDeviceCompatible()) {
            if(Timber.treeCount > 0)Timber.d("Belnovel: POST_DATA_TO_BELNOVEL_V2 payload: $payload")
            try {
                val jsonObject = JSONObject(payload)
                // getBoolean and getJSONArray both throw on a missing key. activityIds is
                // therefore required even when postData is false.
                val postData = jsonObject.getBoolean("postData")
                val jsonArray = jsonObject.getJSONArray("activityIds")
                if (postData) {
                    val activityIds = mutableListOf<String>()
                    // getString converts each element to a string. For example, [12, "7"] becomes
                    // ["12", "7"] before bleUploadRecord.
                    for (i in 0 until jsonArray.length()) {
                        val number = jsonArray.getString(i)
                        activityIds.add(number)
                    }

                    belnovelManager.bleUploadRecord(activityIds, context as PharmacyActivity)
                } else {
                    if(Timber.treeCount > 0) Timber.d("payload HP_KEY_POST_DATA is false")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @JavascriptInterface
    override fun POST_DATA_TO_BELNOVEL(payload: String) {
        // The payload is logged before the compatibility check here, whereas the V2 handler logs
        // only after the check passes.
        if(Timber.treeCount > 0) Timber.d("Belnovel: POST_DATA_TO_BELNOVEL payload: $payload")
        if(checkDeviceCompatible()) {
            try {
                val belnovelRecordPayloadObject = JSONObject(payload)
                val peripheralId = belnovelRecordPayloadObject.getString("peripheralId")
                val deviceName = belnovelRecordPayloadObject.getString("deviceName")
                val retakeReading = belnovelRecordPayloadObject.getBoolean("retakeReading")
                // true restarts OCR capture for the given peripheral. false uploads the reading
                // already held by the fragment.
                if (retakeReading) {
                    (fragment as WebViewBaseFragment).clickOCR(peripheralId, deviceName)
                } else {
                    (fragment as WebViewBaseFragment).uploadBelnovelRecord()
                }

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // checkDeviceCompatible: Return true for android sdk is greater than equal to 26  else return false.
    // The result is also posted to the web layer.
    fun checkDeviceCompatible(): Boolean {
        var isCompatible: Boolean = false
        val deviceCompatibilityPayloadObject = JSONObject()
        // VERSION_CODES.O is API 26. For example, on API 25 the page receives errorCode 4001,
        // isCompatible false and updateNeededFor "OS", and the calling handler does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            deviceCompatibilityPayloadObject .put("errorCode" , 0)
            deviceCompatibilityPayloadObject.put("updateNeededFor", "")
            deviceCompatibilityPayloadObject.put("isCompatible", true)
            isCompatible = true

        } else {
            deviceCompatibilityPayloadObject .put("errorCode" , 4001)
            deviceCompatibilityPayloadObject.put("isCompatible", false)
            deviceCompatibilityPayloadObject .put("updateNeededFor" , DeviceCompatibleType.OS.name)
            isCompatible = false
        }
        // A message is posted on every call, so each device handler sends one compatibility
        // message to the page before it acts. The return value does not wait for this post to run.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            webView.evaluateJavascript("window.postMessage($deviceCompatibilityPayloadObject)" , null)
        }
        return isCompatible
    }

    /**
     * Stores the health token and deep links into the grocery cart.
     */
    @JavascriptInterface
    override fun navigateToGroceryCheckout(healthToken: String?) {
        val activity = context as PharmacyActivity
        activity.setHealthToken(healthToken)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The token is stored first, then the grocery "cart" section is opened on the main
            // thread.
            activity.callGroceryDeepLinking("cart")
        }
    }

    @JavascriptInterface
    override fun TakeMeToGrocery() {
        (context as PharmacyActivity).navigateToGrocery()
    }

    @JavascriptInterface
    override fun showNumericKeyboard(id: String) {
        // Runs on the main thread because it acts on the WebView; id is forwarded to the
        // showNumericKeyboard extension.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            webView?.let {
                webView.showNumericKeyboard(id)
            }
        }
    }

    @JavascriptInterface
    override fun CANCEL_HISTORICAL_SCREEN() {
    }

    /**
     * The safe cast makes this a no-op for any fragment that is not a PharmacyWebViewFragment.
     */
    @JavascriptInterface
    override fun GET_NOTIFICATION_ENABLED_STATUS(){
        (fragment as? PharmacyWebViewFragment)?.updateNotificationStatus()
    }

    @JavascriptInterface
    override fun OPEN_APP_SETTINGS(payload: String?) {
        // Opening the notification settings is moved to the main thread. Like the status call, it
        // does nothing for other fragment types.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            (fragment as? PharmacyWebViewFragment)?.openAppNotificationSetting()
        }
    }

    @JavascriptInterface
    override fun BACK_TO_GROCERY_DUG(payload: String?) {
        (context as PharmacyActivity).navigateToGrocery()
    }

    @JavascriptInterface
    override fun GET_USER_STATE_FOR_PROVIDENCE() {
        // getState returns its result through the callback. postValue is used because it can be
        // called from any thread.
        activityViewModel.getState(context, { state ->
            activityViewModel.stateLocationLiveData.postValue(state)
        })

    }

    @JavascriptInterface
    override fun START_HAPTIC_FEEDBACK(payload: String) {
        // The payload is parsed on the bridge thread before the launch. A missing "type" key
        // passes "" to performHapticFeedback.
        val jsonObject = JSONObject(payload)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val type = if (jsonObject.has("type")) jsonObject.getString("type") else ""
            performHapticFeedback(context, webView, type)
        }
    }
}
