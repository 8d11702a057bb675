/*
 * Backs an OTP verification screen for Okta MFA sign-in and sign-up. Bindable properties hold the
 * screen's text and state, and the setters on userTypeValue and userExists fill many other fields
 * from string resources. The verification and resend methods pass the entered passCode and flags
 * derived from userExisted and userType to OktaMfaRepository, which posts into this class's
 * LiveData fields. authorizeSessionClient exchanges a session token through the Okta OIDC client,
 * stores the refresh tokens and an SSO account, and posts the outcome to oktaSessionLiveData.
 * userType and userContactInfo must be set before userExists, and recycledPhoneLoginFlow before
 * userTypeValue, because those setters read them.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.okta.oidc.Okta
import com.okta.oidc.RequestCallback
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.results.Result
import com.okta.oidc.storage.SharedPreferenceStorage
import com.okta.oidc.util.AuthorizationException
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaConfig
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.AuthFeatureFlagPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the given Context for its whole life and builds all its preference and repository helpers
 * from it during construction.
 */
class OktaMfaOTPValidationViewModel(var context: Context, var oktaMfaRepository: OktaMfaRepository) : BaseObservableViewModel() {

    val ssoPreferences = SSOPreferences(context)
    val oktaPreferences = OktaPreferences(context)
    val oktaMfaPreferences = OktaMfaPreferences(context)
    private var ssoAccountRepository = SSOAccountRepository(context)
    /**
     * These values are sent to the repository as the state argument; the userExists setter
     * compares against its own literals "SIGN_IN" and "SIGN_UP", not these fields.
     */
    private val SIGN_IN = "SignIn"
    private val SIGN_UP = "SignUp"
    private val PHONE = "Phone"
    private val EMAIL = "Email"
    /**
     * In milliseconds: 30000 ms is the 30 second delay used by setResendCodeAPIWaitTimer.
     */
    private val RESEND_CODE_WAIT_TIME = 30000
    /**
     * Becomes true only in the userExists setter when given "SIGN_UP", and nothing here sets it
     * back to false; visibilityCheckboxSignup reads it.
     */
    private var isNewUser = false

    /**
     * Receives false once, through postValue, when the resend wait ends.
     */
    val announceResendEnable: MutableLiveData<Boolean> = SingleLiveDataEvent<Boolean>()

    /**
     * Kotlin runs this block in declaration order, so the resend timer starts before the
     * properties declared below it are initialised.
     */
    init {
        setResendCodeAPIWaitTimer()
    }

    /**
     * Read with get().toString() as the composite code in V2 verification and as an identifier in
     * resendAuthorizationV2.
     */
    var oktaId: ObservableField<String> = ObservableField("")
    /**
     * Passed as the avsi code in postOTPValidationDetailsSignInV2.
     */
    var inStoreAVSI: String? = null
    /**
     * The repository receives these LiveData objects and posts results into them; the request
     * methods also return what the repository returns.
     */
    val oktaOTPLiveData = MutableLiveData<DataWrapper<OktaMfaOTPResponse>>()
    val oktaResendLiveData = MutableLiveData<DataWrapper<OktaMfaResendResponse>>()
    val oktaSessionLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    var authFeatureFlagPreferences: AuthFeatureFlagPreferences = AuthFeatureFlagPreferences(context)

    /**
     * The stored value is a resource string, not the argument. Exactly "email" selects the email
     * texts, or the recycled-phone email texts when recycledPhoneLoginFlow is true. Any other
     * value, null included, selects the mobile texts.
     */
    @get:Bindable
    var userTypeValue: String? = ""
        set(userTypeValue) {
            if (userTypeValue == "email") {
                if (recycledPhoneLoginFlow) {
                    field = context.getString(R.string.auth_take_over_try_a_different_email_address)
                    this.userTypeValueDesc = context.getString(R.string.auth_take_over_try_a_different_email_address_desc)
                } else {
                    field = context.getString(R.string.auth_text_mfa_email_links)
                    this.userTypeValueDesc = context.getString(R.string.auth_try_diff_email_content_desc)
                }
            } else {
                field = context.getString(R.string.auth_text_mfa_mobile_links)
                this.userTypeValueDesc = context.getString(R.string.auth_try_diff_mobile_content_desc)
            }
            notifyPropertyChanged(BR.userTypeValue)
            notifyPropertyChanged(BR.userTypeValueDesc)
        }

    @get:Bindable
    var userTypeValueDesc: String? = ""
        set(userTypeValueDesc) {
            field = userTypeValueDesc
            notifyPropertyChanged(BR.userTypeValueDesc)
        }

    @get:Bindable
    var userValue: String? = ""
        set(userValue) {
            field = userValue
            notifyPropertyChanged(BR.userValue)
        }

    @get:Bindable
    var userPolicy: String? = ""
        set(userPolicy) {
            field = userPolicy
            notifyPropertyChanged(BR.userPolicy)
        }

    @get:Bindable
    var userPolicyContentDesc: String? = ""
        set(userPolicyContentDesc) {
            field = userPolicyContentDesc
            notifyPropertyChanged(BR.userPolicyContentDesc)
        }

    @get:Bindable
    var userExisted: Boolean = false
        set(userExisted) {
            field = userExisted
            notifyPropertyChanged(BR.userExisted)
        }

    @get:Bindable
    var userOtpSentInfo: String? = ""
        set(userOtpSentInfo) {
            field = userOtpSentInfo
            notifyPropertyChanged(BR.userOtpSentInfo)
        }

    @get:Bindable
    var otpTimerText: String? = ""
        set(otpTimerText) {
            field = otpTimerText
            notifyPropertyChanged(BR.otpTimerText)
        }

    /**
     * Plain field with no binding notification, written as a side effect of getFormattedTime and
     * setOtpDesc.
     */
    var otpTimerDescription: String = ""

    @get:Bindable
    var userOtpLegalInfo: String? = ""
        set(userOtpLegalInfo) {
            field = userOtpLegalInfo
            notifyPropertyChanged(BR.userOtpLegalInfo)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(userContactInfo) {
            field = userContactInfo
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var signUpTitle: String? = ""
        set(signUpTitle) {
            field = signUpTitle
            notifyPropertyChanged(BR.signUpTitle)
        }

    @get:Bindable
    var signUpDesc: String? = ""
        set(signUpDesc) {
            field = signUpDesc
            notifyPropertyChanged(BR.signUpDesc)
        }
    var isNewSignInFlow: ObservableField<Boolean> = ObservableField(false)
    var isNewLandingScreen: ObservableField<Boolean> = ObservableField(false)

    /**
     * True while the resend wait runs. The timer coroutine assigns it from an IO thread.
     */
    @get:Bindable
    var waitFor30Sec = true
        set(waitFor30Sec) {
            field = waitFor30Sec
            notifyPropertyChanged(BR.waitFor30Sec)
        }

    @get:Bindable
    var userType: String? = ""
        set(userType) {
            field = userType
            notifyPropertyChanged(BR.userType)

        }

    /**
     * Stores a heading rather than the argument. "SIGN_IN" builds the existing-user texts and sets
     * userExisted true. Any other value builds sign-up texts and sets userExisted false. For
     * example, userType "sms" and userExists "SIGN_UP" give the text heading from
     * getDefaultHeading(true), the privacy policy text, isNewUser true and userExisted false.
     */
    @get:Bindable
    var userExists: String? = ""
        set(userExists) {
            // Set in every branch, whatever the argument.
            this.userValue = context.getString(R.string.auth_text_mfa_start_over)
            if (userExists == "SIGN_IN") {
                field = context.getString(R.string.and_auth_did_u_get_our_title, if (userType == "email") context.getString(R.string.and_auth_email_txt) else context.getString(R.string.and_auth_text_txt))
                this.userPolicy = ""
                // userContactInfo is formatted into the message here, so it must already hold the
                // contact before this setter runs.
                this.userOtpSentInfo = context.getString(R.string.and_auth_user_otp_sent_sub_txt, userContactInfo)
                this.userExisted = true
            } else {
                if (userType == "email") {
                    field = getDefaultHeading(false)
                    this.userOtpSentInfo = context.getString(R.string.auth_text_mfa_enter_verification_code, userContactInfo)
                    this.signUpTitle = context.getString(R.string.auth_email_signup_checkbox_title)
                    this.signUpDesc = context.getString(R.string.auth_email_signup_checkbox_content)
                } else {
                    field = getDefaultHeading(true)
                    this.userOtpSentInfo = context.getString(R.string.auth_text_mfa_enter_verification_code, userContactInfo)
                    this.userOtpLegalInfo = ""
                    // signUpDesc is assigned twice in this branch, and the later value on the line
                    // below the title is the one kept.
                    this.signUpDesc = context.getString(R.string.auth_sms_signup_checkbox_sub_consent)
                    this.signUpTitle = context.getString(R.string.auth_sms_signup_updated_checkbox_title_new)
                    this.signUpDesc = context.getString(R.string.auth_sms_signup_checkbox_sub_consent_new)
                }
                // A userType that is neither "email" nor "sms" leaves userPolicy and
                // userPolicyContentDesc as they were.
                if (userType == "email") {
                    this.userOtpLegalInfo = ""
                    this.userPolicy = context.getString(R.string.auth_text_mfa_legal_privacy_policy_new)
                    this.userPolicyContentDesc = context.getString(R.string.auth_text_mfa_legal_privacy_policy_new)
                } else if (userType == "sms") {
                    this.userPolicy = context.getString(R.string.auth_text_mfa_legal_privacy_policy_new)
                    this.userPolicyContentDesc = context.getString(R.string.auth_text_mfa_legal_privacy_policy_new)
                }
                if (userExists == "SIGN_UP") isNewUser = true
                this.userExisted = false
            }
            // Notifies the whole group together, including userContactInfo, which this setter only
            // reads, so bound views refresh after every field is filled.
            notifyPropertyChanged(BR.userExists)
            notifyPropertyChanged(BR.userValue)
            notifyPropertyChanged(BR.userPolicy)
            notifyPropertyChanged(BR.userOtpSentInfo)
            notifyPropertyChanged(BR.userContactInfo)
            notifyPropertyChanged(BR.userExisted)
            notifyPropertyChanged(BR.userPolicyContentDesc)
            notifyPropertyChanged(BR.userOtpLegalInfo)
            notifyPropertyChanged(BR.signUpTitle)
            notifyPropertyChanged(BR.signUpDesc)
        }

    @get:Bindable
    var didNotGetACodeExpanded = false
        set(didNotGetACodeExpanded) {
            field = didNotGetACodeExpanded
            notifyPropertyChanged(BR.didNotGetACodeExpanded)

        }

    @get:Bindable
    var passCode = ""
        set(passCode) {
            field = passCode
            notifyPropertyChanged(BR.passCode)
        }

    @get:Bindable
    var otpErrorMessage: String? = null
        set(otpErrorMessage) {
            field = otpErrorMessage
            notifyPropertyChanged(BR.otpErrorMessage)
        }

    /**
     * Data binding drops the "is" prefix of a Boolean property, so its id is BR.emailErrorShown.
     */
    @get:Bindable
    var isEmailErrorShown = false
        set(isEmailErrorShown) {
            field = isEmailErrorShown
            notifyPropertyChanged(BR.emailErrorShown)
        }


    /**
     * Its binding id is BR.progressBarShown, for the same reason.
     */
    @get:Bindable
    var isProgressBarShown = false
        set(isProgressBarShown) {
            field = isProgressBarShown
            notifyPropertyChanged(BR.progressBarShown)
        }


    @get:Bindable
    var sessionToken: String = ""
        set(sessionToken) {
            field = sessionToken
            notifyPropertyChanged(BR.sessionToken)
        }

    @get:Bindable
    var stateToken: String? = ""
        set(stateToken) {
            field = stateToken
            notifyPropertyChanged(BR.stateToken)
        }

    @get:Bindable
    var recycledPhoneLoginFlow: Boolean = false
        set(recycledPhoneLoginFlow) {
            field = recycledPhoneLoginFlow
            notifyPropertyChanged(BR.recycledPhoneLoginFlow)
        }

    /**
     * Has no setter and is derived from isNewUser, so only the userExists setter can change it.
     */
    @get:Bindable
    val visibilityCheckboxSignup: Boolean
        get() = isNewUser

    @get:Bindable
    var userId: String? = ""
        set(userId) {
            field = userId
            notifyPropertyChanged(BR.userId)
        }

    /**
     * Returns "" when userContactInfo is null. A phone number is reduced by
     * StringUtils.getUnformattedPhoneNumber, and any other text is trimmed. A null result also
     * becomes "".
     */
    private val unFormattedEmailPhoneNo: String
        private get() {
            val maskedOktaId: String = userContactInfo ?: return ""
            return (if (StringUtils.isPhoneNumber(maskedOktaId) && maskedOktaId.length > 0) StringUtils.getUnformattedPhoneNumber(maskedOktaId) else maskedOktaId.trim()) ?: ""
        }

    /**
     * The state comes from userExisted and the type from userType, where "email" maps to EMAIL and
     * any other value to PHONE. The code sent is the bound passCode, with the fixed challenge name
     * "MFA_CHALLENGE".
     */
    fun postOTPValidationDetails(factorId: String, stateToken: String?, userId: String, profileLogin: String, signupUserObjectOptional: Boolean, networkConfig: NetworkConfig<Parcelable>?, smsMarketingConsent: String?, emailMarketingConsent: String?, terms: String, factorType: String?): LiveData<DataWrapper<OktaMfaOTPResponse>>? {
        val state: String = if (userExisted) SIGN_IN else SIGN_UP
        val type: String = if (userType == "email") EMAIL else PHONE
        return oktaMfaRepository.fetchOTPVerificationResponse(oktaOTPLiveData, state, type, factorId, stateToken, passCode, "MFA_CHALLENGE", userId, profileLogin, signupUserObjectOptional, networkConfig, smsMarketingConsent, emailMarketingConsent, terms, factorType)
    }

    /**
     * Always sends SIGN_IN, whatever userExisted holds, together with oktaId as the composite code
     * and inStoreAVSI.
     */
    fun postOTPValidationDetailsSignInV2(factorId: String, stateToken: String?, networkConfig: NetworkConfig<Parcelable>?): LiveData<DataWrapper<OktaMfaOTPResponse>>? {
        val state: String = SIGN_IN
        val type: String = if (userType == "email") EMAIL else PHONE
        val compositeCode: String? = oktaId.get().toString()
        val avsiCode: String? = inStoreAVSI
        return oktaMfaRepository.fetchOTPVerificationResponseV2(oktaOTPLiveData, state, type, factorId, compositeCode ?: "", stateToken, passCode, avsiCode, networkConfig)
    }

    /**
     * The partner-scope flag is set before the client exists, so it stays set even when sign-in
     * never happens. If the config is null, no client is built and FAILED is posted to
     * oktaSessionLiveData.
     */
    fun authorizeSessionClient(sessionToken: String) {
        // Uses the partner scope set, matching the partner-scope flag set on the next line.
        val scopes: String = context.getString(R.string.scopes_with_partner)
        ssoPreferences.isPartnerScopeUser = true

        val configuration = OktaMfaConfig().getConfig(
            OktaMfaDataHelper.moduleData?.bannerUri ?: "",
            OktaMfaDataHelper.mfaClientMap, scopes)
        var client: AuthClient? = null
        // When the configuration is null, client stays null, so sessionClient is null and the let
        // block below is skipped. No sign-in callback follows the FAILED post.
        if(configuration != null){
             // setRequireHardwareBackedKeyStore(false) lets the Okta token storage work on devices
             // without a hardware-backed keystore.
             client = Okta.AuthBuilder()
                .withConfig(configuration)
                .withContext(context)
                .withStorage(SharedPreferenceStorage(context))
                .setRequireHardwareBackedKeyStore(false)
                .create()
        } else {
            oktaSessionLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
        }
        val sessionClient: SessionClient? = client?.getSessionClient()

        sessionClient?.let { sessionClientValue ->
            client?.signIn(sessionToken, null, object : RequestCallback<Result, AuthorizationException> {
                override fun onSuccess(result: Result) {
                    // The tokens are read from the session client after the sign-in succeeds.
                    val accessToken = sessionClientValue.tokens.accessToken
                    val refreshToken = sessionClientValue.tokens.refreshToken
                    oktaPreferences.refreshToken = refreshToken
                    //MFA
                    oktaMfaPreferences.setRefreshToken(refreshToken)
                    UserSession.token = OktaAccessToken(accessToken)
                    UserSession.suppressAuthLogout = false
                    //MFA
                    oktaMfaPreferences.setMfaClientMap(OktaMfaDataHelper.mfaClientMap)
                    val sSOPreferences = SSOPreferences(context)
                    // A local refresh token is replaced only when one is already stored; none is
                    // created here.
                    if (sSOPreferences.localRefreshToken != null) {
                        sSOPreferences.localRefreshToken = refreshToken
                    }
                    // Uses this view model's userId and userType. The phone flag is true when
                    // userType is not "email", and the partner flag reads the value set to true
                    // before sign-in.
                    ssoAccountRepository.localSSOAccount = SSOAccount(OktaMfaDataHelper.moduleData?.bannerName, userId, refreshToken, true, sSOPreferences.isPartnerScopeUser, userType != "email")

                    val oktaToken: DataWrapper<OktaAccessToken> = DataWrapper(UserSession.token, DataWrapper.STATUS.SUCCESS)
                    oktaSessionLiveData.postValue(oktaToken)
                    logDebug("MFA-AccessToken", "Okta OTP Auth API Success: " + oktaToken.status, true)
                }

                override fun onError(error: String?, exception: AuthorizationException?) {
                    // Clears any local SSO account, so a failed sign-in leaves none stored.
                    ssoAccountRepository.localSSOAccount = null
                    oktaSessionLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
                    logError("MFA-AccessToken", "Error: $error Exception: $exception", true)
                }
            })
        }
    }

    /**
     * Same state and type mapping as postOTPValidationDetails, and it also forwards
     * recycledPhoneLoginFlow.
     */
    fun resendAuthorization(factorId: String, stateToken: String?, expiresAt: String, userId: String, profileLogin: String, signupUserObjectOptional: Boolean, networkConfig: NetworkConfig<Parcelable>?): LiveData<DataWrapper<OktaMfaResendResponse>>? {
        val state: String = if (userExisted) SIGN_IN else SIGN_UP
        val type: String = if (userType == "email") EMAIL else PHONE
        return oktaMfaRepository.fetchResendResponse(oktaResendLiveData, state, type, factorId, stateToken, expiresAt, userId, profileLogin, signupUserObjectOptional, recycledPhoneLoginFlow, networkConfig)
    }

    fun resendAuthorizationV2(factorId: String, stateToken: String?, expiresAt: String, networkConfig: NetworkConfig<Parcelable>?): LiveData<DataWrapper<OktaMfaResendResponse>>? {
        val state: String = if (userExisted) SIGN_IN else SIGN_UP
        val type: String = if (userType == "email") EMAIL else PHONE
        // Passes the contact as unFormattedEmailPhoneNo gives it, so a formatted phone number is
        // sent without its formatting.
        return oktaMfaRepository.fetchResendResponseV2(oktaResendLiveData, state, type, factorId, stateToken, expiresAt, oktaId.get().toString(), unFormattedEmailPhoneNo, networkConfig)
    }

    /**
     * A null code changes nothing, so an earlier message and flag stay. "CSMS0120" shows the
     * invalid-code text and "CSMS0139" the resend text. Any other code, such as "XYZ", shows the
     * expired-code text.
     */
    fun otpError(errorCode: String?) {
        if (errorCode != null) {
            this.otpErrorMessage = if (errorCode == "CSMS0120") context.getString(R.string.auth_error_invalid_code) else if (errorCode == "CSMS0139") context.getString(R.string.auth_error_resend_code) else context.getString(R.string.auth_error_expired_code)
            this.isEmailErrorShown = true
            notifyPropertyChanged(BR.emailErrorShown)
        }
    }


    /**
     * When the account-optimization flag is on, the state is tracked with an extra "sf.nav" value
     * from getAnalyticsNav.
     */
    fun analyticsCall() {
        if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled) {
            OktaMfaDataHelper.trackState(analyticsScreen, mutableMapOf("sf.nav" to getAnalyticsNav()))
        } else {
            OktaMfaDataHelper.trackState(analyticsScreen)
        }
    }

    /**
     * Errors are tracked here only while the network error tracking flag is off.
     */
    fun analyticsTrackErrorAction(errorId: String? = null, errorMsg: String? = null) {
        if (!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction("error", analyticsScreen, mutableMapOf("sf.errorid" to errorId,
                "sf.errormessage" to errorMsg, "sf.errorfeature" to "otp-error"))
        }
    }

    /**
     * Chosen by three tests: userExisted, the account-optimization flag and whether userType is
     * "email". For example, a new user with the flag on and userType "sms" maps to
     * OKTA_MFA_CREATE_ACCOUNT_MOBILE.
     */
    val analyticsScreen: AnalyticsScreen
        get() {
            if (userExisted) {
                return if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled) {
                    if (userType == "email") AnalyticsScreen.OTP_EMAIL_VERIFICATION_LOGIN else AnalyticsScreen.OTP_PHONE_VERIFICATION_LOGIN
                } else {
                    if (userType == "email") AnalyticsScreen.OKTA_OTP_EXISTING_EMAIL else AnalyticsScreen.OKTA_OTP_EXISTING_PHONE
                }
            } else {
                return if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled) {
                    if (userType == "email") AnalyticsScreen.OKTA_MFA_CREATE_ACCOUNT_EMAIL else AnalyticsScreen.OKTA_MFA_CREATE_ACCOUNT_MOBILE
                } else {
                    if (userType == "email") AnalyticsScreen.OKTA_OTP_NEW_EMAIL else AnalyticsScreen.OKTA_OTP_NEW_PHONE
                }
            }
        }

    /**
     * Each call launches a separate coroutine, and calls do not cancel one another, so the
     * earliest unfinished wait is the first to set waitFor30Sec false. The coroutines end when
     * viewModelScope is cleared. postValue is used because the code runs on an IO thread.
     */
    fun setResendCodeAPIWaitTimer(){
        viewModelScope.launch(Dispatchers.IO) {
            waitFor30Sec = true
            delay(RESEND_CODE_WAIT_TIME.toLong() )
            waitFor30Sec = false
            announceResendEnable.postValue(waitFor30Sec)
        }
    }

    /**
     * Each string in the array becomes one bulleted line with an 8 dp gap. From API 28 the bullet
     * is also coloured and given a 4 dp radius. Lines are joined by "\n" with none after the last,
     * and an empty array gives an empty builder.
     */
    fun textDidNotGetACodeDetail(): SpannableStringBuilder {
        val messageSpannableStringBuilder = SpannableStringBuilder()
        val descriptions = context.resources.getStringArray(R.array.did_not_get_a_code_points)
        val totalItems = descriptions.size
        for (i in 0 until totalItems) {
            val text = descriptions[i]
            val spannableString = SpannableString(text)
            spannableString.setSpan(if (Build.VERSION.SDK_INT >= 28) BulletSpan(dipsToPixels(8), context.resources.getColor(R.color.colorPrimaryVariant, null), dipsToPixels(4)) else BulletSpan(dipsToPixels(8)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            messageSpannableStringBuilder.append(spannableString)
            if (i != totalItems - 1) {
                messageSpannableStringBuilder.append("\n")
            }
        }
        return messageSpannableStringBuilder
    }

    /**
     * The result is truncated, not rounded. At density 2.625, 8 dp gives 21 px and 4 dp gives
     * 10.5, which becomes 10.
     */
    fun dipsToPixels(dips: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips.toFloat(), context.resources.displayMetrics).toInt()
    }

    /**
     * Returns a new OktaMfaOTPValidationViewModel for any requested class; the cast is unchecked.
     */
    class Factory(private val context: Context, private val oktaMfaRepository: OktaMfaRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OktaMfaOTPValidationViewModel(context, oktaMfaRepository) as T
        }
    }

    /**
     * true puts the text word into the heading and false puts the email word.
     */
    fun getDefaultHeading(isTextType: Boolean): String {
        return context.getString(R.string.and_auth_did_u_get_our_title, if (isTextType) context.getString(R.string.and_auth_text_txt) else context.getString(R.string.and_auth_email_txt))
    }

    /**
     * Splits whole minutes from the remaining seconds. For example, 95000 ms gives 1 minute and 35
     * seconds, and 3600000 ms gives 60 minutes and 0 seconds, since hours are not split out. The
     * matching description is written to otpTimerDescription as a side effect.
     */
    fun getFormattedTime(milliseconds: Long): String {

        // Convert milliseconds into minutes and seconds
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds - TimeUnit.MINUTES.toMillis(minutes))

        // Format the time string
        otpTimerDescription = String.format(context.getString(R.string.otp_count_down_timer_text_desc), minutes, seconds)
        return String.format(context.getString(R.string.otp_count_down_timer_text), minutes, seconds)

    }

    /**
     * Replaces the countdown description with the expired text, which includes the resend label,
     * followed by the double-tap hint.
     */
    fun setOtpDesc() {
        otpTimerDescription = String.format(context.getString(R.string.otp_count_down_expired_text), context.getString(R.string.auth_text_mfa_resend)) + context.getString(R.string.button_double_tap_to_activate)
    }

    /**
     * Used by analyticsCall; the value depends only on userExisted.
     */
    fun getAnalyticsNav(): String {
        return if (userExisted) "cta:mfa:lets-find-your-account|button|continue" else "cta:account:home|button|continue"
    }
}
