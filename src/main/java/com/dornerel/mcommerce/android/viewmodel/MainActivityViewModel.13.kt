package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.trackAction
import com.auth0.android.jwt.JWT
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.EcommTokenRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityViewModel :
    BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    private lateinit var tokenRepository: EcommTokenRepository
    private lateinit var ssoAccountRepository: SSOAccountRepository
    private lateinit var userPreferences: UserPreferences
    internal lateinit var cartRepository: CartRepository
    private lateinit var accountRepository: AccountRepository

    private var isMfaSsoFlow = false
    private var isUserNotExisted = false
    private var isEmailFlow = false
    private var analyticsMfaContextData: MutableMap<String, Any>? = null
    /**
     * Must be assigned before mfaAnalyticsCall reaches the isUserNotExisted branch, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var emailSMSOptChoiceMapForAnalytics: HashMap<String, Boolean>
    fun mfaAnalyticsCall() {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

        // A temporary zip takes priority over the saved postal code.
        val zipCode = userPreferences.temporaryZip ?: userPreferences.postalCode

        analyticsMfaContextData?.put("sf.zipcode", zipCode)
        analyticsMfaContextData?.put("sf.storenumber", userPreferences.storeId)
        analyticsMfaContextData?.put(
            "sf.loginstate",
            if (loginPreferences.isLoggedIn) "logged in" else "logged out"
        )
        analyticsMfaContextData?.put("sf.cardnumber", userPreferences.clubCard)
        analyticsMfaContextData?.put("sf.householdID", userPreferences.hhid)
        analyticsMfaContextData?.put("sf.customerid", userPreferences.safeCustGuID)
        analyticsMfaContextData?.put("sf.customerUUID", userPreferences.safeCustUuID)
        // App-to-app SSO wins over account creation; the sign-in tracking below runs in every
        // case, including when neither flag is set.
        if (isMfaSsoFlow) {
            trackAction(
                "sign-in-app-to-app",
                analyticsMfaContextData
            )
        } else if (isUserNotExisted) {
            val contextData: MutableMap<String, Any> = mutableMapOf()
            // Email opt-in takes precedence: if both choices are true, this map reports sms as
            // false, while the UAE User below reports each choice on its own.
            if (emailSMSOptChoiceMapForAnalytics["opt_in_email"] == true) {
                contextData.put("sf.emailoptin", true)
                contextData.put("sf.smsoptin", false)
            } else if (emailSMSOptChoiceMapForAnalytics["opt_in_sms"] == true) {
                contextData.put("sf.emailoptin", false)
                contextData.put("sf.smsoptin", true)
            } else {
                contextData.put("sf.emailoptin", false)
                contextData.put("sf.smsoptin", false)
            }
            //UAE Analytics
            ServerSideTagAgent.trackState(getUAEContextDataForAuthentication(
                subEvent = "create-account-success",
                user = User().apply {
                    // A missing key or a null value is reported as "false".
                    emailOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_email"]?.let { if (it) "true" else "false" } ?: "false"
                    smsOptIn = emailSMSOptChoiceMapForAnalytics["opt_in_sms"]?.let {if(it) "true" else "false" } ?: "false"
                }
            )
            )

            // plus builds a new map where contextData keys override; if analyticsMfaContextData is
            // null, finalContext is null too.
            val finalContext = if (contextData.isNotEmpty())
                analyticsMfaContextData?.plus(contextData) else analyticsMfaContextData
            trackAction(
                "create-account-success",
                finalContext
            )
            AppsFlyerEvent.trackEvent(
                AnalyticsAction.APPSFLER_COMPLETE_REGISTRATION,
                mutableMapOf(Pair("af_registration_method", if (isEmailFlow) "email" else "phone"))
            )
        }
        // For Sign In
        val signInContextData = mutableMapOf<String, Any?>()
        // With no MFA context, signInContextData stays empty and has no "sf.action", yet it is
        // still passed to trackAction below.
        analyticsMfaContextData?.let {
            signInContextData.putAll(it)
            signInContextData["sf.action"] = "sign_in"
        }
        //UAE Analytics
        ServerSideTagAgent.trackState(getUAEContextDataForAuthentication(
            subEvent = "sign-in")
        )
        // A null app context makes this comparison false, so "sign_in" is sent only when a context
        // exists and SHOW_ONBOARDING_UI is false.
        if (Settings.GetSingltone().appContext?.let {
                UMASystemPreference.getInstance(it).getBoolean("SHOW_ONBOARDING_UI", false)
            } == false
        ) {
            trackAction("sign_in", signInContextData)
        }

        LogAdapter.verbose(
            MainActivityViewModel::class.java.simpleName,
            if (isEmailFlow) (if (isUserNotExisted) "MFA-Email-FirstTimeUser" else "MFA-Email-ReturningUser") else (if (isUserNotExisted) "MFA-Mobile-FirstTimeUser" else "MFA-Mobile-ReturningUser"),
            true
        )
        // Clears the analytics data after a short delay
        this.viewModelScope.launch {
            // Clearing waits 100 ms on viewModelScope, so both maps stay filled while the tracking
            // calls above run; any holder of the same map instances sees them emptied afterwards.
            delay(100)
            getAnalyticsMfaContextData()?.clear()
            signInContextData.clear()
        }
        viewModelScope.launch(Dispatchers.Default) {
            delay(1000)
            callAdobeTargetPrefetch(true)
        }
        fetchFeatureFlags()
        // Reset so the next call falls back to the plain sign-in path unless the flags are set
        // again.
        isUserNotExisted = false
        isMfaSsoFlow = false
    }

    fun getUAEContextDataForAuthentication(subEvent: String = "", user: User? = null): UAEContextData {
        return UAEContextData().apply {
            event = Event(
                name = "pageAction",
                subEvent = subEvent
            )
            // The experiment id is attached only when the feature flag is on; otherwise global
            // keeps its default.
            if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
                global = Global(
                    experimentIds = arrayListOf(getExperimentIdForAuthentication())
                )
            }
            user?.let {
                this.user = it
            }
        }
    }
    fun getExperimentIdForAuthentication(): String {
        // Reads the lateinit property, not the local copy made in mfaAnalyticsCall, so it throws
        // if userPreferences was never assigned.
        return if (userPreferences.launchLanding == Constants.LandingStatus.NEW_LANDING.toString()) {
            "ACIP42433_b"
        } else {
            "ACIP42433_a"
        }
    }

    fun syncTokenAndConfiguration() {
        val isCarrsBanner = Banners.currentBanner == Banners.CARRS
        // For CARRS only, a logged-in user whose UUID is null or empty forces the sync below.
        val syncCART = if(isCarrsBanner) {
            val isGuid = UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.isNullOrEmpty()
            val loginState = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
            isGuid && loginState
        }else false

        val yes = tokenRepository.syncTokenAndConfiguration()
        // When syncCART is true, the access token is fetched, but the SSO account save and the
        // legacy cleanup are skipped.
        if (yes || syncCART) {
            val okta = OktaPreferences(Settings.GetSingltone().appContext)
            tokenRepository.fetchAccessToken(true, okta.clientMap)
            if(!syncCART){
                val email = accountRepository.email
                val refreshCookie = tokenRepository?.refreshToken
                val ssoAccount = SSOAccount(Settings.GetSingltone().appContext.getString(
                    R.string.safeway), email, refreshCookie)
                ssoAccountRepository.setLocalSSOAccount(ssoAccount)

                setSessionToken()

                viewModelScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher because it clears stored preferences and a
                    // database.
                    clearLegacySharedPreferencesAndDb()
                }
            }
        }
    }

    private fun getGuidFromToken(accessToken: String): String? {
        // The auth0 JWT constructor throws DecodeException for a malformed token; a missing "gid"
        // claim yields null.
        val jwt = JWT(accessToken)
        val guid: String? = jwt.getClaim("gid").asString()
        return guid
    }

    private fun getUuidFromToken(accessToken: String): String? {
        val jwt = JWT(accessToken)
        val uuid: String? = jwt.getClaim("uuid").asString()
        return uuid
    }

    fun clipOffer(
        offer: OfferObject,
        autoClipped: Boolean = false,
        product: ProductModel? = null,
        position: Int? = null,
        forceAnalytics: Boolean = false
    ): Job = doInIo(
        this,
        clipOfferCoroutine(autoClipped, offer, product, this, position, forceAnalytics)
    )

    fun offerDrawerAnalytics(product: ProductModel? = null): Job =
        doInIo(this, offerDrawerAnalyticsCoroutine(product))

    fun enableQuantityUpdate(): Boolean {
        return cartRepository.canAddToCart()
    }

    fun isStoreMFC(): Boolean {
        return cartRepository.isStoreMFC()
    }

    fun updateItemInCart(
        product: ProductModel,
        newComment: String?,
        newSubstitutionValue: String,
        newSubPref: String? = null
    ): LiveData<DataWrapper<out Any>> = liveData {
        // The liveData block runs only while observed. Note that newSubstitutionValue is passed
        // before newComment, the reverse of this method's parameter order.
        updateItemInCartCoroutine(
            product,
            newSubstitutionValue,
            newComment,
            newSubPref,
            this@MainActivityViewModel,
        )
    }
}
