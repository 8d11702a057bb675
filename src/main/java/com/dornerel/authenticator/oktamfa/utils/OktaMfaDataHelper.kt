/*
 * Holds the module's configuration, user data and feature flags in one process-wide object, and
 * turns screen and action events into analytics payloads. initConfig must run first: it stores the
 * Context, resets the network configs and listener, builds a fresh OktaUserData from an
 * MfaModuleConfig and picks network configs by key. trackState, trackAction and
 * analyticTrackActionWithUser each build the page name "appand:<banner>:<path>" and merge the
 * key/value pairs from createContextData. trackState also writes that page name back as the
 * previous page, so the next call reports it under sf.previouspage.
 */
package com.dornerel.authenticator.oktamfa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.obdaria.core.analytics.analytics.model.PagePath
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.model.OktaUserData
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.util.getFormattedTag
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig

/**
 * The object keeps a Context in a static field; the annotation silences lint's warning about that.
 */
@SuppressLint("StaticFieldLeak")
object OktaMfaDataHelper {
    /**
     * Overwrites only these two flags. initConfig also sets both from the module config, so
     * whichever of the two runs later decides their values.
     */
    fun setFeatureFlagConfig(featureFlagModel: FeatureFlgModel) {
        isNetworkErrorTrackingAIEnabled = featureFlagModel.isNetworkErrorTrackingAIEnabled
        isVeracodeHashingIncreasedIterationEnabled =
            featureFlagModel.isVeracodeHashingIncreasedIterationEnabled
    }

    /**
     * Assigned first thing in initConfig; isInitialized reports whether this has happened, and
     * reading it earlier throws.
     */
    internal lateinit var context: Context
    internal var callbackListener: Any? = null
    /**
     * Stays null unless the supplied moduleData is an MfaModuleConfig; getCommonContextVariables
     * then reports the user as logged out.
     */
    internal var moduleData: MfaModuleConfig? = null
    internal var oktaUserData: OktaUserData? = null

    /**
     * Must already hold a value when initConfig reaches its clientMap step, because that step
     * reads it whether or not the MfaModuleConfig branch ran.
     */
    lateinit var ssoAccountSettings: SSOAccountListSettings
    lateinit var ssoSettings: SSOSettings

    /**
     * These four are filled by initConfig from networkConfigs by key, and clearAll resets them to
     * null.
     */
    internal var signupConfig: NetworkConfig<Parcelable>? = null
    internal var otpConfig: NetworkConfig<Parcelable>? = null
    internal var cmsConfig: NetworkConfig<Parcelable>? = null
    internal var isNetworkErrorTrackingAIEnabled: Boolean = false

    internal var pageNameForErrorAnalytics: String = ""
    internal var isLoginFlow: Boolean = false

    internal var logging: Boolean = false

    internal var ucaConfig: NetworkConfig<Parcelable>? = null

    /**
     * Assigned only when ssoAccountSettings supplies a non-null map; otherwise it keeps any
     * earlier value, or stays unset and throws on access.
     */
    lateinit var clientMap: ClientMap
    lateinit var mfaClientMap: ClientMap

    internal var isVeracodeHashingIncreasedIterationEnabled: Boolean = false

    internal var isAccountOptimizationSignInSignupEnabled: Boolean = false

    internal var isUMARedirectToB2BWebEnabled: Boolean = false

    /**
     * Starts as an empty ReferralRequest; initConfig replaces it with the module config's value,
     * which may be null, and setReferralRequest replaces it again.
     */
    internal var referralRequest: ReferralRequest? = ReferralRequest()

    internal var isAccountOptimizationInStoreSignIn: Boolean = false

    /**
     * Empty when the module config gives null for these.
     */
    internal var androidId: String = ""
    internal var envType: String = ""

    internal var isTrackAppDCodeIssuesEnabled: Boolean = false

    internal var fromNewLanding: Boolean = false

    /**
     * Returns 200000 when the increased-iteration flag is on and 1324 otherwise, so the count
     * follows whichever of setFeatureFlagConfig or initConfig set the flag last.
     */
    val hashingIterationCount: Int
        get() = if (isVeracodeHashingIncreasedIterationEnabled) 200000 else 1324

    const val SIGN_IN_CLICK = "cta:mfa:home|button|sign-in"
    const val CREATE_ACCOUNT_CLICK = "cta:mfa:home|button|create-account"
    const val CREATE_ACCOUNT_LINK = "cta:mfa:lets-find-your-account|link|create-account"

    const val SIGN_IN_LINK = "cta:account:home|link|sign-in"
    const val EMAIL_VERIFICATION_RESEND_CODE = "otp-email-verification-code|resend-code"

    const val MOBILE_VERIFICATION_RESEND_CODE = "otp-mobile-verification-code|resend-code"
    const val LINK_APP_TO_APP = "mfa|app-to-app"

    const val MOBILE_VERIFICATION = "otp-mobile-verification"

    /**
     * The %s is a format placeholder that must be filled before the string is sent.
     */
    const val CONTINUE_TO_B2B_BUSINESS_CTA_CLICK =
        "webview-b2b|continue-to-%s-business"
    const val LINK_MODEL_VIEW = "otp-mobile-linked-to-multiple-account|view"
    const val LINK_MODEL_CLICK = "otp-mobile-linked-to-multiple-account|try-email"
    const val GUEST_MODE_ACTION = "guest-mode"

    const val CREATE_ACCOUNT_CONTINUE_CTA = "cta:account:home|button|continue"
    const val SIGN_IN_CONTINUE_CTA = "cta:mfa:lets-find-your-account|button|continue"
    const val START_OVER_LINK_CLICK_NAV = "cta:mfa:sign-in-to-%s-business|link|b2b-start-over"

    /* Value */
    const val CREATE_SSO_ACCOUNT_ACTION = "sign-in-app-to-app"
    const val MOBILE_VERIFICATION_CODE = "otp-mobile-verification-code"
    const val EMAIL_VERIFICATION_CODE = "otp-email-verification-code"

    // modal value
    const val MODEL_CLICK_ACTION = "modalClick"
    const val MODEL_VIEW_ACTION = "modalView"
    /**
     * Same value as MODEL_VIEW_ACTION.
     */
    const val ACTION_MODEL_VIEW = "modalView"
    const val MODEL_LINK_KEY = "sf.modallink"
    const val ACTION_ERROR_VIEW = "error"
    const val ERROR_FEATURE = "sf.errorfeature"
    const val ERROR_FEATURE_VALUE = "otp-error"
    const val ERROR_FEATURE_VALUE_CREATE_ACCOUNT = "create-account-error"
    const val ERROR_FEATURE_VALUE_SIGN_IN = "sign-in-error"
    const val ERROR_ID = "sf.errorid"
    const val ERROR_MESSAGE = "sf.errormessage"
    const val ACTION_CREATE_ACCOUNT_SUCCESS = "create-account-success"

    /**
     * Sent under sf.errormessage by trackAction when the caller passes that key with a null value.
     */
    private const val EMPTY_ERROR_MESSAGE = "empty message"
    const val OLD_UI = "Old_Ui"
    const val NEW_SIGN_UP = "New_Sign_Up"
    const val NEW_SIGN_IN = "New_Sign_In"
    const val VERIFY_OTP = "Verify_OTP"
    const val RESEND_OTP = "Resend_OTP"
    private const val MFA_EMAIL_NEW_SIGN_IN_RESEND_OTP = "MFA-Email-NewSignIn-ResendOTP"
    private const val MFA_MOBILE_NEW_SIGN_IN_RESEND_OTP = "MFA-Mobile-NewSignIn-ResendOTP"
    private const val MFA_EMAIL_NEW_SIGN_IN_VERIFY_OTP = "MFA-Email-NewSignIn-VerifyOTP"
    private const val MFA_MOBILE_NEW_SIGN_IN_VERIFY_OTP = "MFA-Mobile-NewSignIn-VerifyOTP"
    private const val MFA_EMAIL_NEW_SIGNUP_RESEND_OTP = "MFA-Email-NewSignUp-ResendOTP"
    private const val MFA_MOBILE_NEW_SIGNUP_RESEND_OTP = "MFA-Mobile-NewSignUp-ResendOTP"
    private const val MFA_EMAIL_NEW_SIGNUP_VERIFY_OTP = "MFA-Email-NewSignUp-VerifyOTP"
    private const val MFA_MOBILE_NEW_SIGNUP_VERIFY_OTP = "MFA-Mobile-NewSignUp-VerifyOTP"
    const val MFA_EMAIL_NEW_SIGN_UP_GENERATE_OTP = "MFA-Email-NewSignUp-GenerateOTP"
    const val MFA_MOBILE_NEW_SIGN_IN_GENERATE_OTP = "MFA-Mobile-NewSignIn-GenerateOTP"
    const val MFA_EMAIL_NEW_SIGN_IN_GENERATE_OTP = "MFA-Email-NewSignIn-GenerateOTP"
    const val MFA_MOBILE_NEW_SIGN_UP_GENERATE_OTP = "MFA-Mobile-NewSignUp-GenerateOTP"
    /**
     * These four values are the keys initConfig matches in networkConfigs; any other key is
     * ignored.
     */
    const val OTP = "otp"
    const val UCA = "uca"
    const val CMS = "cms"
    const val SIGN_UP = "sign_up"
    const val ERROR_STRING = "errorString : "
    const val ERROR_CODE = "errorCode : "
    const val SF_NAV = "sf.nav"


    // Data Key
    private const val NEW_PAGE_NAME_KEY = "sf.pagename"
    private const val PAGE_NAME_KEY = "sf.pageName"
    private const val CHANNEL_KEY = "sf.channel"
    private const val LOGIN_STATE_KEY = "sf.loginstate"
    private const val DELIVERY_PREFERENCE_KEY = "sf.deliverypreference"

    private const val ZIP_CODE_KEY = "sf.zipcode"
    private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"
    private const val HHID_KEY = "sf.householdID"
    private const val STORE_NUMBER_KEY = "sf.storenumber"
    private const val ORDER_COUNT_KEY = "sf.ordercount"
    private const val ACTION_KEY = "sf.action"
    private const val CUSTOMER_ID_KEY = "sf.customerID"
    private const val CARD_NUMBER_KEY = "sf.cardnumber"
    private const val CUSTOMER_STATUS_KEY = "sf.customerstatus"
    private const val CUSTOMER_UUID_KEY = "sf.customerUUID"

    const val START_TRANSACTION = "startTransaction"
    const val END_TRANSACTION = "endTransaction"
    const val FAILED_TRANSACTION = "failedTransaction"
    const val TRANSACTION_BEGIN = "Transaction #Begin #Name:"
    const val TRANSACTION_END = "Transaction #End #Name:"
    const val TRANSACTION_FAILED = "Transaction #Failed #Name:"
    const val ACCEPT: String = "Accept"
    const val CONTENT_TYPE: String = "Content-Type"
    const val USER_HASH: String = "x-aci-user-hash"
    const val KEY_RESET_END_POINT: String = "/account/forgot-password.html"


    // Value Constants
    private const val USER_SCREEN_LOAD_VALUE = "screenLoad"
    private const val CUSTOMER_LOGIN = "logged in"
    private const val CUSTOMER_INSTORE = "instore"
    private const val CUSTOMER_LOGOUT = "logged out"


    /**
     * Sets up all shared state for one module session and must run before any tracking call, since
     * those calls read oktaUserData and moduleData.
     */
    internal fun initConfig(mContext: Context, moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>) {
        context = mContext
        // Nulls the network configs and the listener and turns logging off, so values from an
        // earlier call do not survive when the new config omits them.
        clearAll()
        // A new OktaUserData replaces the old one, so user fields are never carried over between
        // calls.
        oktaUserData = OktaUserData()

        if (moduleConfig.moduleData is MfaModuleConfig) {
            moduleData = moduleConfig.moduleData as MfaModuleConfig
            moduleData?.let {
                oktaUserData?.previousSfPageName = it.analyticsSettings.analyticsPreviousPage
                oktaUserData?.hostUrl = it.hostUrl
                oktaUserData?.buildType = it.buildType
                ssoAccountSettings = it.ssoAccountListSettings
                ssoSettings = it.ssoSettings
                oktaUserData?.previousSfPageName = it.analyticsSettings.analyticsPreviousPage
                oktaUserData?.analyticsSettings = it.analyticsSettings
                oktaUserData?.bannerName = it.bannerName
                oktaUserData?.channel = it.analyticsSettings.channel
                oktaUserData?.email = it.tempEmail
                oktaUserData?.phoneNumber = it.tempPhoneNumber
                oktaUserData?.hhid = it.hhid
                oktaUserData?.zipCode = it.zipCode
                oktaUserData?.storeNumber = it.storeNumber
                oktaUserData?.cardNumber = it.cardNumber
                oktaUserData?.customerId = it.customerId
                oktaUserData?.orderCount = it.orderCount
                oktaUserData?.customerStatus = it.customerStatus
                oktaUserData?.customerUUID = it.customerUUID
                // These flags are copied only in this branch; without an MfaModuleConfig they keep
                // whatever values they already had.
                isVeracodeHashingIncreasedIterationEnabled =
                    it.isVeracodeHashingIncreasedIterationEnabled
                isAccountOptimizationSignInSignupEnabled = it.isAccountOptimizationSignInSignupEnabled
                isUMARedirectToB2BWebEnabled = it.isUMARedirectToB2BWebEnabled
                envType = it.envType ?: ""
                isAccountOptimizationInStoreSignIn = it.isAccountOptimizationInStoreSignIn
                androidId = it.androidId ?: ""
                isTrackAppDCodeIssuesEnabled = it.isTrackAppDCodeIssuesEnabled
                isNetworkErrorTrackingAIEnabled = it.isNetworkErrorTrackingAIEnabled
                referralRequest = it.referralRequest
            }
        }

        // Reads ssoAccountSettings even when the branch above was skipped, which relies on an
        // earlier assignment.
        ssoAccountSettings.clientMap?.let { this.clientMap = it }
        ssoAccountSettings.mfaClientMap?.let { this.mfaClientMap = it }
        // A null value for a known key leaves that config null after clearAll; for example, {"otp"
        // to null, "cms" to c} sets only cmsConfig.
        moduleConfig.networkConfigs?.let { networkConfigs ->
            networkConfigs.forEach { (key, value) ->
                when (key) {
                    SIGN_UP -> {
                        value?.let { signupConfig = it }
                    }

                    OTP -> {
                        value?.let { otpConfig = it }
                    }

                    CMS -> {
                        value?.let { cmsConfig = it }
                    }

                    UCA -> {
                        value?.let { ucaConfig = it }
                    }
                }
            }
        }

        // Only a non-null listener is stored; otherwise it stays null after clearAll.
        moduleConfig.callbackListener?.let {
            callbackListener = it
        }

        logging = moduleConfig.logging
    }

    /**
     * True once context has been assigned, which initConfig does before anything else.
     */
    fun isInitialized(): Boolean = OktaMfaDataHelper::context.isInitialized

    /**
     * Builds the page name, merges the screen-load context data and, when the account-optimization
     * flag or isNavValueRequired is set, copies only sf.nav from params. Any other keys in params
     * are ignored.
     */
    internal fun trackState(
        screen: AnalyticsScreen,
        params: Map<String, Any?>? = null,
        isCustomerIdentity: Boolean = false,
        isNavValueRequired: Boolean = false,
    ) {
        val path = createFullPagePath(screen)
        // "Store-Name" becomes "storename"; with a null banner the template below writes the text
        // null, giving "appand:null:<path>".
        val bannerNamePath = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val pageName = "appand:$bannerNamePath:$path"
        val map = mutableMapOf<String, Any?>()
        // The context data is built before the next line runs, so sf.previouspage still holds the
        // page from the prior call.
        map.putAll(createContextData(pageName, true, isCustomerIdentity))
        // The next tracking call reports this page as its previous page.
        oktaUserData?.previousSfPageName = pageName
        if (isAccountOptimizationSignInSignupEnabled || isNavValueRequired) {
            params?.forEach { (key, value) ->
                when (key) {
                    SF_NAV -> {
                        map[key] = value
                    }

                    else -> {

                    }
                }
            }
        }
        // Goes to the imported analytics trackState; this object's own trackState takes an
        // AnalyticsScreen, so its signature does not match these arguments.
        trackState(pageName, path, map)
    }

    /**
     * Builds the action payload and hands it to the analytics library. From params it copies only
     * the error and modal keys and ignores the rest.
     */
    internal fun trackAction(
        action: String,
        screen: AnalyticsScreen,
        params: Map<String, Any?>? = null,
        isCustomerIdentity: Boolean = false,
    ) {
        val path = createFullPagePath(screen)
        val bannerNamePath = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val pageName = "appand:$bannerNamePath:$path"
        val map = mutableMapOf<String, Any?>()
        map.putAll(createContextData(pageName, false, isCustomerIdentity))
        // Set after the context data, so it replaces the screenLoad action that isCustomerIdentity
        // would otherwise leave in the map.
        map[ACTION_KEY] = action

        params?.forEach { (key, value) ->

            when (key) {
                ERROR_FEATURE, ERROR_ID, MODEL_LINK_KEY -> {
                    map[key] = value
                }

                // A null message is sent as "empty message", so the key is never sent with a null
                // value.
                ERROR_MESSAGE -> {
                    map[key] = value ?: EMPTY_ERROR_MESSAGE
                }

                else -> {

                }
            }
        }
        // Goes to the imported analytics trackAction, which takes a String and a map.
        trackAction(action, map)
    }


    /**
     * Builds the same kind of payload as trackAction but sends nothing; it returns the map to the
     * caller. From params it copies only sf.modallink, and it never adds customer-identity data.
     */
    internal fun analyticTrackActionWithUser(
        action: String,
        screen: AnalyticsScreen,
        params: Map<String, Any?>? = null,
    ): Map<String, Any?> {
        val path = createFullPagePath(screen)
        val bannerNamePath = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val pageName = "appand:$bannerNamePath:$path"
        val map = mutableMapOf<String, Any?>()
        map.putAll(createContextData(pageName, false))
        map[ACTION_KEY] = action

        params?.forEach { (key, value) ->

            when (key) {

                MODEL_LINK_KEY -> {
                    map[key] = value
                }

                else -> {

                }
            }
        }
        return map
    }

    /**
     * The two home screens report homePagePath; every other screen reports pagePath.
     */
    private fun createFullPagePath(screen: AnalyticsScreen): PagePath = when (screen) {
        AnalyticsScreen.OKTA_MFA_HOME_MOBILE, AnalyticsScreen.OKTA_MFA_HOME_EMAIL -> screen.homePagePath
        else -> screen.pagePath
    }

    private fun getCommonContextVariables(state: String? = null): Map<String, String?> {
        // Login state is "logged in" only when moduleData exists and loginState is true; null
        // moduleData counts as logged out.
        return mapOf(
            LOGIN_STATE_KEY to if (moduleData?.loginState == true) CUSTOMER_LOGIN else CUSTOMER_LOGOUT,
            CHANNEL_KEY to oktaUserData?.channel,
            if (isAccountOptimizationSignInSignupEnabled) {
                NEW_PAGE_NAME_KEY
            } else {
                PAGE_NAME_KEY
            } to state
        )
    }

    /**
     * Reads previousSfPageName before trackState overwrites it.
     */
    private fun getTrackStateContextVariables(): Map<String, String?> {
        return mapOf(
            PREVIOUS_PAGE_NAME_KEY to oktaUserData?.previousSfPageName,
            ACTION_KEY to USER_SCREEN_LOAD_VALUE
        )
    }

    /**
     * Values can be null when OktaUserData has no value for that field.
     */
    private fun getTrackStateContextVariablesForCustomerIdentity(): Map<String, String?> {
        return mapOf(
            CUSTOMER_STATUS_KEY to oktaUserData?.customerStatus,
                    ZIP_CODE_KEY to oktaUserData?.zipCode,
                    STORE_NUMBER_KEY to oktaUserData?.storeNumber,
                    HHID_KEY to oktaUserData?.hhid,
                    CARD_NUMBER_KEY to oktaUserData?.cardNumber,
                    CUSTOMER_ID_KEY to oktaUserData?.customerId,
                    ORDER_COUNT_KEY to oktaUserData?.orderCount,
                    CUSTOMER_UUID_KEY to oktaUserData?.customerUUID
        )
    }


    /**
     * Merge order matters: common keys, delivery preference, track-state keys, identity keys, then
     * the app's defaults, each able to overwrite earlier keys.
     */
    private fun createContextData(
        state: String,
        analyticsTrackState: Boolean,
        isCustomerIdentity: Boolean = false,
    ): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map.putAll(getCommonContextVariables(state))
        // Delivery preference is always sent as "instore".
        map[DELIVERY_PREFERENCE_KEY] = CUSTOMER_INSTORE

        if (analyticsTrackState) {
            map.putAll(getTrackStateContextVariables())
        }
        // Adds the track-state keys as well, so a trackAction call with identity data also carries
        // sf.previouspage and sf.action=screenLoad until the caller overwrites sf.action.
        if (isCustomerIdentity) {
            map.putAll(getTrackStateContextVariables())
            map.putAll(getTrackStateContextVariablesForCustomerIdentity())
        }
        // App-supplied defaults are added last, so they replace any computed value under the same
        // key.
        oktaUserData?.analyticsSettings?.defaultContextDataFromApp?.let { data -> map.putAll(
            data
        )
        }
        return map
    }

    /**
     * Picks one of eight base tags by operation, sign-in or sign-up, and user type, then passes
     * the three API-call flags to getFormattedTag. For example, VERIFY_OTP, NEW_SIGN_IN and
     * "email" start from "MFA-Email-NewSignIn-VerifyOTP".
     */
    fun getVerifyOrResendOTPAppDConstant(
        isVerifyOrResend: String,
        signInOrSignUp: String,
        userType: String,
        isAPICallStarted: Boolean = false,
        isAPICallEnded: Boolean = false,
        isAPICallFailed: Boolean = false
    ): String {
        // Stays empty when the operation is neither VERIFY_OTP nor RESEND_OTP, or the user type is
        // neither "email" nor "user-phone".
        var getAppDConstantName = ""
        if (isVerifyOrResend == VERIFY_OTP) {
            if (userType == "email") {
                // Any value other than NEW_SIGN_IN, NEW_SIGN_UP included, takes the sign-up tag.
                getAppDConstantName = if (signInOrSignUp == NEW_SIGN_IN) {
                    MFA_EMAIL_NEW_SIGN_IN_VERIFY_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                } else {
                    MFA_EMAIL_NEW_SIGNUP_VERIFY_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                }
            } else if (userType == "user-phone") {
                getAppDConstantName = if (signInOrSignUp == NEW_SIGN_IN) {
                    MFA_MOBILE_NEW_SIGN_IN_VERIFY_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                } else {
                    MFA_MOBILE_NEW_SIGNUP_VERIFY_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                }
            }
        } else if (isVerifyOrResend == RESEND_OTP) {
            if (userType == "email") {
                getAppDConstantName = if (signInOrSignUp == NEW_SIGN_IN) {
                    MFA_EMAIL_NEW_SIGN_IN_RESEND_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                } else {
                    MFA_EMAIL_NEW_SIGNUP_RESEND_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                }
            } else if (userType == "user-phone") {
                getAppDConstantName = if (signInOrSignUp == NEW_SIGN_IN) {
                    MFA_MOBILE_NEW_SIGN_IN_RESEND_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                } else {
                    MFA_MOBILE_NEW_SIGNUP_RESEND_OTP.getFormattedTag(isAPICallStarted,isAPICallEnded,isAPICallFailed)
                }
            }
        }
        return getAppDConstantName
    }

    /**
     * Resets only the network configs, logging and the listener; flags, user data and the SSO
     * settings keep their values.
     */
    internal fun clearAll() {
        signupConfig = null
        otpConfig = null
        cmsConfig = null
        ucaConfig = null
        logging = false
        callbackListener = null
    }

    /**
     * Replaces the referral request read by later code; a later initConfig call overwrites it
     * again from the module config.
     */
    fun setReferralRequest(referralRequest: ReferralRequest) {
        OktaMfaDataHelper.referralRequest = referralRequest
    }
}
