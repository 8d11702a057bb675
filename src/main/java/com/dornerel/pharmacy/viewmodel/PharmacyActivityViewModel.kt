/*
 * Keeps the state behind the pharmacy screens and decides which web URL to open after grocery
 * sign-in or from a push notification. getGroceryToken collects the grocery token flow and posts
 * the token, store id and zip code. Along the way it writes the token's uuid into the shared
 * HealthSession. setSpecificUrl turns pushSection, pageName and urlParams into specificUrl and
 * fallbackUrl, and checkForStagedUserAccount may set redirectToRegistration. setRedirectPath then
 * reads those fields and picks redirectPath and fallbackPath, so it must run after them.
 * initializeFeatureFlags should run before setSpecificUrl because the DUG path reads
 * featureFlag_enableNewDugCheckoutPath, and getVaccineConfig writes its results into the shared
 * PharmacyFlowHelper fields.
 */
package com.dornerel.pharmacy.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import com.google.android.gms.location.LocationServices
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.pharmacy.api.FeatureFlagService
import com.dornerel.pharmacy.api.GetUserStatusResponse
import com.dornerel.pharmacy.model.Attributes
import com.dornerel.pharmacy.model.FeatureFlagApiInput
import com.dornerel.pharmacy.model.FeatureFlagResponse
import com.dornerel.pharmacy.model.GroceryTokenData
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.model.StatusBarModel
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.repository.GroceryAccessToken
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.repository.PharmacyRepository
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureFlag
import com.dornerel.pharmacy.util.HPEnvironment
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.analytics.BreadcrumbTracker
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.belnovel.mobile.record.Record
import java.net.URI
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * The collaborators are only called, never replaced: vaccinesRepository supplies remote config,
 * refreshTokenRepository looks up stored refresh tokens, groceryTokenRepository provides the token
 * flow, pharmacyRepository answers user-status queries, environment supplies the feature-flag
 * environment and preferences remembers UUIDs known to have active accounts.
 */
class PharmacyActivityViewModel(
    dispatcherProvider: DispatcherProvider, private val vaccinesRepository: IVaccinesRepository,
        internal val refreshTokenRepository: IRefreshTokenRepository,
    private val groceryTokenRepository: IGroceryTokenRepository,
    private val belnovelManager: BelnovelManager, internal val pharmacyRepository: PharmacyRepository,
    private val environment: HPEnvironment, private val preferences: HPSharedPreferences
) : BaseObservableViewModel(dispatcherProvider) {
        /**
         * One-shot event: exitPharmacy fires it once, and observers that attach later do not get a
         * replayed value.
         */
        val exitSignal = SingleLiveEvent<Unit>()

    fun exitPharmacy() = exitSignal.call()

    /**
     * Observers receive either a string resource id or a literal title; setToolbarTitle only feeds
     * the resource variant, and postValue makes it callable from any thread.
     */
    val toolbarTitle = MutableLiveData<Int>()
    val toolbarTitleStr = MutableLiveData<String>()

    val toolbarIcon = MutableLiveData<ActionBarIcon>()

    fun setToolbarTitle(@StringRes titleRes: Int) = toolbarTitle.postValue(titleRes)

    fun setHomeIcon(icon: ActionBarIcon) = toolbarIcon.postValue(icon)

    /**
     * Carries JSON messages to the web front end; anyone holding the view model can post to it,
     * since it is exposed as mutable.
     */
    val postMessageToFEListener = MutableLiveData<JSONObject>()
    val comingBackFromNotificationScreen = MutableLiveData<Boolean>()

    /**
     * Status bar appearance tracked by the hosting screen; both stay null until assigned from
     * outside.
     */
    var currentStatusBarColor: StatusBarModel? = null
    var defaultStatusBarModel: StatusBarModel? = null

    companion object {
        const val MAINTENANCE_MODE = 1
        const val IS_UNIFIED_FLOW = 1
        /**
         * Whole minutes from now until the token's exp claim, truncated toward zero and negative
         * once expired; a token without exp gives 0. Example: expiry 150 s ahead gives 150000 ms,
         * which becomes 2.
         */
        val GroceryAccessToken.timeUntilExpiration: Long
            get() = jwt.expiresAt?.let {
                val expiresInMilli = it.time - Date().time
                TimeUnit.MILLISECONDS.toMinutes(expiresInMilli)
            } ?: 0L

        /**
         * Prefix for generic deep links; setSpecificUrl appends pageName and then the accepted
         * parameters as further query pairs.
         */
        private const val DEEP_LINK_ROUTING_URL = "health/loadDeepLink?route="

        // Notification Flows
        private const val HEALTH_ACTION_CENTER = "healthActionCenter"
        private const val HEALTH_DASHBOARD = "healthDashboard"
        private const val PHARMACY_DASHBOARD = "pharmacyDashboard"
        private const val HEALTH_NUTRITION_INSIGHTS = "healthNutritionInsights"
        private const val HEALTH_DEEP_LINK = "healthDeepLink"
        private const val RX_DETAILS = "rxDetails"
        private const val PHARMACY_DUG = "pharmacyDug"

        /**
         * urlParams keys with this prefix are the only ones copied onto nutrition-insight order
         * URLs.
         */
        private const val UTM_PREFIX = "utm_"

        private const val SPECIFIC_URL_KEY = "af_web_dp"
    }

    /**
     * Posted with storeIdFromPreferences on each token emission; the public view drops consecutive
     * equal values, so observers react only when the store actually changes.
     */
    private val _storeId = MutableLiveData<String>()
    val storeId: LiveData<String>
        get() = _storeId.distinctUntilChanged()

    private val _zipCode = MutableLiveData<String>()
    val zipCode: LiveData<String>
        get() = _zipCode.distinctUntilChanged()
    /**
     * Name of the JWT claim that getZipcode reads into _zipCode.
     */
    val JWT_ZIP = "zip"

    /**
     * Holds the latest token outcome: true with the token string on success, or false with the
     * error message when the flow fails.
     */
    private val groceryToken = MutableLiveData<GroceryTokenData>()
    val groceryToken_2
        get() = groceryToken

    val TAG = "PharmacyActivityViewModel"

    /**
     * URL and headers for the feature-flag request; they must be set before
     * initializeFeatureFlags, which sends them unchanged.
     */
    var featureFlagUrl: String = ""
    var featureFlagHeader: Map<String, String> = emptyMap()
    /**
     * Read both as the storeId feature-flag attribute and as the value posted to storeId on each
     * token emission.
     */
    var storeIdFromPreferences: String = ""
    var stateLocationLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * All three start false and stay false unless initializeFeatureFlags finds a matching flag
     * whose value is true.
     */
    var featureFlag_enableNewDugCheckoutPath = false
    var featureFlag_enablePersonalisedHealthDashboard = false
    var featureFlag_secondarySignInLogsOutGrocery = false

    /**
     * Inputs from a push notification or deep link; setSpecificUrl maps pushSection to a URL,
     * using pageName and urlParams for the generic case.
     */
    var pageName: String? = null
    var urlParams: Map<String, String>? = null
    var pushSection: String? = null
    /**
     * JSON object text whose keys are appended once to a register-user URL;
     * addQueryParamsForRegisterUrl clears it after use.
     */
    var queryParamsForHealthRegisterURL: String? = null

    /**
     *  - [redirectToRegistration] - if you're redirected to grocery sign up
     *  - [backFromVaccineSchedulerRedirectUrl] - if you're back from vaccine scheduler
     *  - [specificUrl] - deep link urls received through push notifications
     *  - [ifNavigationRequired] - register user flow (isGuest) to login flow
     *  - [lastNavigationUrlBeforeSignUp] - recents logged in user urls
     *  - [ifHealthWebViewTriggered] - redirect to the health dashboard
     * */
    var redirectToRegistration: Boolean = false
    var backFromVaccineSchedulerRedirectUrl: String? = null
    var specificUrl: String? = null
    var ifNavigationRequired = false
    var lastNavigationUrlBeforeSignUp: String = ""
    var ifHealthWebViewTriggered = false

    /**
     *  - [redirectPath] - is always the main path used to redirect after grocery login
     *  - [fallbackPath] - is always the safe path to fallback if redirectPath redirect fails
     *  - any update on these paths should always follow that logic
     * */
    var redirectPath: String? = ""
    var fallbackPath: String? = ""

    /**
     * Page to return to when the specific URL cannot be used; canGoBackFromCurrentUrl only allows
     * going back while this is non-empty.
     */
    var fallbackUrl: String? = null

    var fireBaseToken: String? = ""

    var uuid: String? = null
    var clearHistory = false

    /**
     * Picks sign-in over register-user when setRedirectPath rebuilds the last navigation URL.
     */
    var isLoginButtonClicked = false

    /**
     * Device records and connection status kept here so they are shared across the screens using
     * this view model.
     */
    var bleRecords: ArrayList<Record> = arrayListOf()
    var bleDeviceConnectionStatus = MutableLiveData<String>()
    
    /**
     * Fired from outside when the device time zone changes; observers get each firing once.
     */
    var timeZoneChanged = SingleLiveEvent<Unit>()

    /**
     * Sends the app version, banner, stored store id and environment as attributes, then derives
     * each flag from the returned list. The personalised dashboard is on if either spelling of
     * that flag is enabled.
     */
    suspend fun initializeFeatureFlags(versionName: String, bannerName: String) {
        val featureFlagAttributes = Attributes(
            versionName, bannerName, storeIdFromPreferences, environment.featureFlagEnv
        )
        val featureFlagResponses = fetchFeatureFlagValues(featureFlagAttributes)
        featureFlag_secondarySignInLogsOutGrocery =
            checkFeatureFlagEnabled(featureFlagResponses, FeatureFlag.secondarySignInLogsOutGrocery)
        featureFlag_enableNewDugCheckoutPath =
            checkFeatureFlagEnabled(featureFlagResponses, FeatureFlag.enableNewDugCheckoutPath)
        featureFlag_enablePersonalisedHealthDashboard = checkFeatureFlagEnabled(
            featureFlagResponses,
            FeatureFlag.enablePersonalizedHealthDashboard
        ) || checkFeatureFlagEnabled(
            featureFlagResponses,
            FeatureFlag.enablePersonalisedHealthDashboard
        )
    }

    /**
     * A new service is built per call. A non-success response or an empty body both give an empty
     * list, which leaves every flag false.
     */
    suspend fun fetchFeatureFlagValues(attributes: Attributes): List<FeatureFlagResponse> {
        val response = FeatureFlagService().getUsersService().getFeatureFlagStatus(
                featureFlagUrl,
                FeatureFlagApiInput("RXWA", "v1", attributes),
                featureFlagHeader
            )
            return if (response.isSuccessful) {
                response.body() ?: emptyList()
            } else emptyList()
    }

    /**
     * Linear search over the responses: a flag counts as enabled only when a response has its name
     * and a true value; duplicates with false do not cancel a true one.
     */
    private fun checkFeatureFlagEnabled(
        featureFlagResponses: List<FeatureFlagResponse>,
        expectedFeatureFlag: FeatureFlag
    ): Boolean {
        if (featureFlagResponses.isNotEmpty()) {
            for (featureFlag in featureFlagResponses) {
                if (expectedFeatureFlag.isNamed(featureFlag.featureFlagName) && featureFlag.featureFlagValue) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Decodes the grocery JWT locally, without verifying it, and reads the zip claim.
     */
    fun getZipcode(groceryToken: String) {
        var zip = ""
        try {
            val jwt = JWT(groceryToken)
            zip = jwt.getClaim(JWT_ZIP).asString().orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Posting in finally means observers always get a value: the zip, or an empty string
            // when the token cannot be parsed or has no zip claim.
            _zipCode.postValue(zip)
        }
    }

    // Checks grocery user for >staged< SH accounts and loads SH Registration when needed.
    suspend fun checkForStagedUserAccount(token: GroceryAccessToken) {
        // Without a push section there is no automatic redirect.
        if (pushSection == null) return
        // An existing health session skips the automatic redirect.
        if (HealthSession.healthToken != null) return
        // We don't care about UUIDs that have been active in the past
        if (preferences.groceryUuidHasActiveShAccount(token.uuid)) return

        // Redirect to registration when the SH account is only staged.
        redirectToRegistration = queryForStagedStatus(token)
    }

    /**
     * Returns true only for a staged user. An active user has its UUID saved so
     * checkForStagedUserAccount skips the request next time, and that branch still ends in false.
     */
    private suspend fun queryForStagedStatus(token: GroceryAccessToken): Boolean {
        val statusResponse = pharmacyRepository.getUserStatus(token)
        // A status response with errors is treated as not staged, so no registration redirect
        // happens.
        if (statusResponse.hasErrors()) return false

        val userStatus = GetUserStatusResponse.Success(statusResponse.dataAssertNoErrors.userStatus)
        when {
            userStatus.isActiveUser() -> {
                // save UUID to prevent future API calls
                preferences.setGroceryUuidHasActiveShAccount(token.uuid)
            }
            userStatus.isStagedUser() -> {
                return true
            }
            else -> {
                return false
            }
        }
        return false
    }


    /**
     * Collection runs in viewModelScope until the view model is cleared or the flow fails. Each
     * emitted token updates the session uuid, then posts the token, the stored store id and the
     * zip code, in that order.
     */
    fun getGroceryToken() {
        groceryTokenRepository.groceryTokenFlow
            .onEach {
                setUuidInHealthSession(it.tokenString)
                groceryToken_2.postValue(GroceryTokenData(true, it.tokenString))
                _storeId.postValue(storeIdFromPreferences)
                getZipcode(it.tokenString)
            }
            .catch { e ->
                HealthSession.clearData()
                // After a failure the session data is cleared, the failure is posted with the
                // error text, or an empty string when there is none, and collection stops.
                groceryToken_2.postValue(GroceryTokenData(false, e.message ?: ""))
                BreadcrumbTracker("GROCERY_TOKEN_REFRESH_FLOW")
                    .logBreadcrumbError("Error fetching renewed grocery token", e)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the session consistent with the signed-in grocery user and also hands the token's uid
     * claim to belnovelManager, or an empty string when the claim is missing.
     */
    private fun setUuidInHealthSession(groceryJwtToken: String ) {
        try {
            val jwt = JWT(groceryJwtToken)
            // Assigned before any check, so the comparison below is against the new token's uuid.
            uuid = jwt.getClaim("uuid").asString()
            val uid = jwt.getClaim("uid").asString()
            belnovelManager.userID = uid.orEmpty()

            HealthSession.healthToken?.let {
                // && binds tighter than ||, so the session is dropped when the stored uuid belongs
                // to another user, or when more than 600000 ms (ten minutes) have passed on the
                // elapsed-time clock since pharmacyExitTime.
                if (HealthSession.uuid != null && HealthSession.uuid != uuid
                    || SystemClock.elapsedRealtime() - HealthSession.pharmacyExitTime > 600000L
                ) {
                    HealthSession.clearData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when parsing fails; in that case uuid keeps its previous value and that
            // value is written back.
            HealthSession.uuid = uuid
        }
    }

    /**
     * Fire-and-forget: the result of persisting is not reported to the caller.
     */
    fun onNewRefreshToken(token: String?) {
        viewModelScope.launch {
            persistRefreshToken(token)
        }
    }

    /**
     * Only a SUCCESS response changes anything; any other status keeps the previous
     * PharmacyFlowHelper values.
     */
    suspend fun getVaccineConfig() {
        val response = vaccinesRepository.getVaccineConfig()
        when (response.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // A null config turns both switches off and resets the numeric and string settings
                // to 0 and empty.
                val config = response.data as VaccineConfig?
                PharmacyFlowHelper.isMaintenanceMode = config != null && (config.maintenanceMode == MAINTENANCE_MODE)
                PharmacyFlowHelper.isUnifiedFlow = config != null && (config.enableUnifiedFlow == IS_UNIFIED_FLOW)
                PharmacyFlowHelper.enableOTCPopUpAND = config?.enableOTCPopUpAND ?: 0
                PharmacyFlowHelper.enableCouponAND = config?.enableCouponAND ?: 0
                PharmacyFlowHelper.enableWebViewAND = config?.enableWebViewAND ?: 0
                PharmacyFlowHelper.dynamicWebViewChanges = config?.dynamicWebViewChanges ?: ""
                PharmacyFlowHelper.enableRebrandingWebViewAND = config?.enableRebrandingWebViewAND ?: 0
                PharmacyFlowHelper.externalizeLinks = config?.externalizeLinks ?: ""
            }
            else -> {}
        }
    }

    /**
     * Returns its LiveData at once and fills it later. Observers get a JSON string with the
     * REFRESH_TOKEN_FROM_NATIVE_LAYER action, or null when there is no uuid or no stored token.
     */
    fun getRefreshTokenJsonPayload(): LiveData<String> {
        val stringLiveData: MutableLiveData<String> = MutableLiveData()

        // The null check and the later uuid!! are separate reads, so the launched block depends on
        // uuid still being set when it runs.
        if (uuid != null) {
            viewModelScope.launch {
                val refreshToken: String? = refreshTokenRepository.getRefreshToken(uuid!!)

                var jsonPayload: String? = null
                refreshToken?.let {
                    val payload = JSONObject()
                    payload.put("action", "REFRESH_TOKEN_FROM_NATIVE_LAYER")
                    payload.put("refreshToken", it)
                    jsonPayload = payload.toString()
                }
                // The value is set on the coroutine's dispatcher after the lookup finishes, not
                // before this method returns.
                stringLiveData.value = jsonPayload
            }
        } else {
            stringLiveData.value = null
        }
        return stringLiveData
    }

    /**
     * Maps a page URL to a relative sign-in or register-user URL that redirects back to it.
     * Branches are tried in order and the first substring match wins; an unmatched URL gives an
     * empty string.
     */
    fun checkSignInOrSignUpFlow(url: String, isLoginClicked: Boolean): String {
        // Only the pharmacy dashboard, dashboard and order branches add the one-time extra query
        // params; the nutrition, rewards and health-services branches never do.
        return when {
            url.contains("health/pharmacy/dashboard") -> {
                if (isLoginClicked) {
                    "health/users/signin?redirectTo=/health/pharmacy/dashboard"
                } else {
                    addQueryParamsForRegisterUrl("health/users/register-user?redirectTo=/health/pharmacy/dashboard")
                }
            }
            url.contains("health/dashboard") -> {
                if (isLoginClicked) {
                    "health/users/signin?redirectTo=/health/dashboard"
                } else {
                    addQueryParamsForRegisterUrl("health/users/register-user?redirectTo=/health/dashboard")
                }
            }
            url.contains("health/nutrition") -> {
                if (isLoginClicked) {
                    "health/users/signin?redirectTo=/health/nutrition"
                } else {
                    "health/users/register-user?redirectTo=/health/nutrition"
                }
            }
            url.contains("health/rewards") -> {
                if (isLoginClicked) {
                    "health/users/signin?redirectTo=/health/rewards"
                } else {
                    "health/users/register-user?redirectTo=/health/rewards"
                }
            }
            url.contains("health/health-services") -> {
                if (isLoginClicked) {
                    "health/users/signin?redirectTo=/health/health-services"
                } else {
                    "health/users/register-user?redirectTo=/health/health-services"
                }
            }
            url.contains("health/fhi/orders/") && !isLoginClicked -> {
                val path: String = run {
                    val uri = URI.create(url)
                    uri.path
                }
                // uri.path is the decoded path, without query or fragment; URI.create throws
                // IllegalArgumentException on a malformed URL.
                val healthUrl = String.format("health/users/register-user?redirectTo=%s", path)
                addQueryParamsForRegisterUrl(healthUrl)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Appends each key of the stored JSON as &key=value, unencoded, in the object's key order.
     * Example: {"a":"1"} turns …dashboard into …dashboard&a=1. Text that is not valid JSON makes
     * the JSONObject constructor throw.
     */
    private fun addQueryParamsForRegisterUrl(healthRegisterUrl: String): String {
        var finalUrl: String = healthRegisterUrl
        queryParamsForHealthRegisterURL?.let {
            val queryParams = JSONObject(it)
            // Iterate over keys
            val keys: Iterator<String> = queryParams.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                val value: Any = queryParams.get(key)

                finalUrl += "&$key=$value"
            }
            // Cleared after one use, so a second call returns the URL unchanged.
            queryParamsForHealthRegisterURL = null
        }
        return finalUrl
    }

    /**
     * Plain substring checks; the pharmacy check matches any URL containing pharmacy/dashboard,
     * not just health paths.
     */
    fun checkIfDashboardUrlRedirect(url: String): Boolean {
        return url.contains("pharmacy/dashboard") || url.contains(
            "health/dashboard") || url.contains(
            "health/nutrition") || url.contains(
            "health/rewards") || url.contains(
            "health/health-services")
    }

    /**
     * Builds an absolute register-user URL that returns to the given page. A null URL falls back
     * to the pharmacy dashboard, and a URL that URI cannot parse falls back to
     * Constants.REGISTERUSER.
     */
    fun redirectToRegistrationFrom(url: String?): String {
        if (url == null) {
            return Constants.baseUrl + "health/users/register-user?redirectTo=/health/pharmacy/dashboard"
        }

        val redirectUri = try {
            URI.create(url)
        } catch (e: IllegalArgumentException) {
            return Constants.baseUrl + Constants.REGISTERUSER
        }
        // A route query parameter wins over the path. Example: …/health/loadDeepLink?route=abc&x=1
        // redirects to abc rather than /health/loadDeepLink.
        val redirectURI = this.extractRoute(redirectUri) ?: redirectUri.path

        return String.format(Constants.baseUrl + "health/users/register-user?redirectTo=%s",
            redirectURI)
    }

    /**
     * Works on the decoded query. It takes the first &-separated part that starts with route=, so
     * the value ends at the next ampersand, and it returns null when there is no query or no such
     * part.
     */
    private fun extractRoute(redirectUri: URI): String? {
        val query = redirectUri.query
        if (query != null && query.isNotEmpty()) {
            val parts: List<String> = query.split("&")

            // Find the element that starts with "route="
            val routeValue = parts.find { it.startsWith("route=") }

            return routeValue?.substring("route=".length)
        }
        return null
    }

    /**
     * Chooses one branch in priority order: staged-account registration, return from the vaccine
     * scheduler, a notification URL when no navigation is pending, the default sign-in page, and
     * finally a rebuilt version of the last page. Only the first two clear the field they use, so
     * they take effect once.
     */
    fun setRedirectPath() {
       if (this.redirectToRegistration) {
            this.redirectPath = redirectToRegistrationFrom(this.specificUrl)
            this.fallbackPath = Constants.baseUrl + "health/pharmacy/dashboard"
            // Reset so the next call does not send the user to registration again.
            this.redirectToRegistration = false
        } else if (this.backFromVaccineSchedulerRedirectUrl != null) {
            this.redirectPath = this.backFromVaccineSchedulerRedirectUrl
            this.fallbackPath = this.backFromVaccineSchedulerRedirectUrl
            this.backFromVaccineSchedulerRedirectUrl = null
        } else if (this.specificUrl != null && ifNavigationRequired.not()) {
            // specificUrl is not cleared here, so later calls keep choosing it until it is set to
            // null.
            this.redirectPath = this.specificUrl
            this.fallbackPath = this.fallbackUrl
        } else if (lastNavigationUrlBeforeSignUp.isNotNullOrEmpty().not()) {
            // Reached when lastNavigationUrlBeforeSignUp is empty; the health dashboard is chosen
            // only when a health notification set ifHealthWebViewTriggered.
            this.redirectPath = if (this.ifHealthWebViewTriggered) Constants.baseUrl + "health/users/signin?redirectTo=/health/dashboard" else Constants.baseUrl + "health/users/signin?redirectTo=/health/pharmacy/dashboard"
            this.fallbackPath =  if (this.ifHealthWebViewTriggered) Constants.baseUrl + "health/dashboard" else Constants.baseUrl + "health/pharmacy/dashboard"
        } else {
            // The guest refill and guest transfer pages have no sign-in mapping of their own, so
            // they are sent through the pharmacy dashboard mapping instead.
            val isGuestMyRxFlow = lastNavigationUrlBeforeSignUp.endsWith("health/pharmacy/guest-refill?from=pharmacy") || lastNavigationUrlBeforeSignUp.endsWith("health/pharmacy/guest-transfer-prescription")
            // When checkSignInOrSignUpFlow finds no match it returns an empty string, which leaves
            // redirectPath as the bare base URL.
            this.redirectPath = Constants.baseUrl + this.checkSignInOrSignUpFlow(
                if (isGuestMyRxFlow) "health/pharmacy/dashboard" else lastNavigationUrlBeforeSignUp,
                isLoginButtonClicked
            )
            this.fallbackPath = Constants.baseUrl + "health/dashboard"
        }
    }

    /**
     * Builds the DUG notification URL. Without urlParams both the specific and fallback URLs are
     * the pharmacy dashboard.
     */
    private fun pharmacyDugSpecificUrl() {
        val fallbackPath = Constants.baseUrl + "health/pharmacy/dashboard"
        this.fallbackUrl = fallbackPath
        val urlParams = urlParams
        if (urlParams == null) {
            this.specificUrl = fallbackPath
        } else {
            // The feature flag only changes the page segment; the query keys stay the same.
            val path = if (featureFlag_enableNewDugCheckoutPath) "dug-checkout" else "prescriptions"
            val orderType = urlParams["orderType"]
            val storeId = urlParams["storeId"]
            val orderIdVal = urlParams["orderId"]
            val displayStartTSVal = urlParams["displayStartTS"]
            val displayEndTSVal = urlParams["displayEndTS"]
            val constructedPath =
                "/health/pharmacy/$path?orderType=$orderType&storeId=$storeId&orderId=$orderIdVal&displayStartTS=$displayStartTSVal&displayEndTS=$displayEndTSVal"

            // The Charset overload exists from API 33 on; older devices use the older
            // single-argument overload.
            val encodedPath = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                URLEncoder.encode(constructedPath, Charsets.UTF_8)
            } else {
                URLEncoder.encode(constructedPath)
            }
            // The whole path and its query are encoded as one value after Constants.DUG_URL, so
            // the embedded ? and & reach the page as part of that value.
            this.specificUrl = Constants.baseUrl + Constants.DUG_URL + encodedPath + "&linkType=plain"
        }
    }

    /**
     * Recognises the sign-in URLs built by checkSignInOrSignUpFlow and setRedirectPath, matched
     * anywhere in the string.
     */
    fun checkIfSignInUrlPattern(url: String): Boolean {
        return url.contains("health/users/signin?redirectTo=/health/pharmacy/dashboard")
                || url.contains("health/users/signin?redirectTo=/health/dashboard")
                || url.contains("health/users/signin?redirectTo=/health/nutrition")
                || url.contains("health/users/signin?redirectTo=/health/rewards")
                || url.contains("health/users/signin?redirectTo=/health/health-services")
    }

    /**
     * Back is allowed only on a sign-in or deep-link page, and only while a non-empty fallbackUrl
     * exists to return to.
     */
    fun canGoBackFromCurrentUrl(url: String): Boolean {
        return (checkIfSignInUrlPattern(url) || checkIfDeepLinkUrlPattern(url)) && fallbackUrl.isNotNullOrEmpty() == true
    }

    fun checkIfDeepLinkUrlPattern(url: String): Boolean {
        return url.contains("fromDeepLink=true") || url.contains("isDeepLink=true")
    }

    /**
     * Both checks need the nutrition-insights push section and an orderId; they differ only in
     * requiring authCode or productList.
     */
    fun isFromDugCheckIn(): Boolean{
        return pushSection == HEALTH_NUTRITION_INSIGHTS && urlParams?.get("orderId").isNotNullOrEmpty() && urlParams?.get("authCode").isNotNullOrEmpty()
    }

    fun isFromCheckoutConfirmation(): Boolean{
        return pushSection == HEALTH_NUTRITION_INSIGHTS && urlParams?.get("orderId").isNotNullOrEmpty() && urlParams?.get("productList").isNotNullOrEmpty()
    }

    /**
     * Uses the last known location only with coarse location permission. A successful lookup
     * passes the location, which may be null, to LocationStateCallback, while a denied permission
     * or a failed lookup goes to the fallback check.
     */
    fun getState(context: Context, callback: (String) -> Unit) {
        val hasAccessCoarseLocationPermission: Boolean = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasAccessCoarseLocationPermission) {
            val client = LocationServices.getFusedLocationProviderClient(context)
            client.lastLocation.addOnSuccessListener { location ->
                LocationStateCallback(context, callback, this)(location)
            }.addOnFailureListener {
                checkFallbackOptions(callback)
            }
        } else {
            checkFallbackOptions(callback)
        }
    }

    /**
     * Runs the fallback check in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    fun checkFallbackOptions(callback: (String) -> Unit) {
        viewModelScope.launch {
            performFallbackOptionsCheck(callback)
        }
    }

    /**
     * Sets specificUrl and fallbackUrl from pushSection; only the health dashboard and action
     * center sections set ifHealthWebViewTriggered to true, and other sections set it to false.
     */
    fun setSpecificUrl() {
        when (pushSection) {
            RX_DETAILS -> {
                // af_web_dp is kept only when it points at the base host; otherwise specificUrl
                // becomes null and setRedirectPath skips its notification branch.
                specificUrl = urlOnBaseHost(urlParams?.get("af_web_dp"))
                fallbackUrl = Constants.baseUrl + "health/pharmacy/dashboard"
            }
            PHARMACY_DASHBOARD -> {
                specificUrl = Constants.baseUrl + "health/pharmacy/dashboard"
                fallbackUrl = Constants.baseUrl + "health/pharmacy/dashboard"
            }
            HEALTH_DASHBOARD -> {
                ifHealthWebViewTriggered = true
                specificUrl = Constants.baseUrl + "health/dashboard"
                fallbackUrl = Constants.baseUrl + "health/dashboard"
            }
            // Sets both URLs itself, reading urlParams and the DUG checkout flag.
            PHARMACY_DUG -> {
                pharmacyDugSpecificUrl()
            }
            HEALTH_ACTION_CENTER -> {
                ifHealthWebViewTriggered = true
                specificUrl = urlOnBaseHost(urlParams?.get("af_web_dp"))
                fallbackUrl = Constants.baseUrl + "health/dashboard"
            }
            HEALTH_NUTRITION_INSIGHTS -> {
                fallbackUrl = Constants.baseUrl + "health/dashboard"

                // With an orderId the order page, plus any utm parameters, is opened; without one
                // the health dashboard fallback is used.
                specificUrl = urlParams?.get("orderId")?.let{
                    addUtmParametersToUrl(Constants.baseUrl + "health/fhi/orders/$it")
                } ?: fallbackUrl

            }
            else -> {
                // Any section not matched above, including null, ends up here.
                ifHealthWebViewTriggered = pushSection == HEALTH_DEEP_LINK
                // Without a pageName there is no deep link, so no parameters are added. Only keys
                // in ACCEPTED_URL_PARAMS are appended. The values are read as Any: the Member tab's
                // pharmacy rows give their bypass flags as Boolean.
                specificUrl = if(pageName != null) Constants.baseUrl + DEEP_LINK_ROUTING_URL + pageName else null
                specificUrl?.let {
                    (urlParams as Map<String, Any?>?)?.entries?.forEach { (key, value) ->
                        if (Constants.ACCEPTED_URL_PARAMS.contains(key)) {
                            specificUrl += "&$key=$value"
                        }
                    }
                }
                // Generic deep links return to the health dashboard only for the health deep-link
                // section; all others return to the pharmacy dashboard.
                fallbackUrl = if (pushSection == HEALTH_DEEP_LINK) Constants.baseUrl + "health/dashboard" else Constants.baseUrl + "health/pharmacy/dashboard"
            }
        }
    }


    private fun urlOnBaseHost(url: String?): String? {
        if (url == null) return null
        return try {
            val base = URI(Constants.baseUrl)
            val target = URI(url)
            if (target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host != null && target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
            ) url else null
        } catch (e: Exception) {
            // A URL that URI cannot parse is treated like a foreign host.
            null
        }
    }

    /**
     * Appends the utm_ pairs from urlParams, unencoded and in map order. Example: …/orders/42 with
     * utm_source=a, utm_medium=b and other=c gives …/orders/42?utm_source=a&utm_medium=b.
     */
    private fun addUtmParametersToUrl(baseUrl: String): String {

        // Starts with ? unless the URL already has a query, then switches to & after the first
        // pair.
        var separator = if (baseUrl.contains('?')) "&" else "?"

        var utmParameters = ""

        this@PharmacyActivityViewModel.urlParams?.filterKeys { it.startsWith(UTM_PREFIX) }?.forEach { param, value ->

            utmParameters += "$separator$param=$value"
            separator = "&"

        }

        // With no utm keys, or no urlParams at all, the URL comes back unchanged.
        return baseUrl + utmParameters

    }
}
