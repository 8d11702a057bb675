/*
 * Drives entry and checking of one-time codes. It holds the user's contact details, error text and
 * a 30-second resend cooldown as bindable properties, and calls repositories to resend,
 * reauthorize or verify codes. Results leave through separate LiveData streams: isReAuth for
 * reauthorization, isVerifySecondary for secondary verification, oktaResendLiveData for resends
 * and oktaSessionLiveData for session sign-in. The init block starts the cooldown and fills
 * loginInfo from stored preferences. isFromSecondaryLoginScreen switches several checks between
 * the bindable userEmail and userType and the stored preferences. After sign-in with a session
 * token through the Okta SDK, the tokens are written into shared session and preference stores.
 */
package com.dornerel.authenticator.customeridentity.viewmodel

import android.content.Context
import android.os.Parcelable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.okta.oidc.Okta
import com.okta.oidc.RequestCallback
import com.okta.oidc.clients.AuthClient
import com.okta.oidc.results.Result
import com.okta.oidc.storage.SharedPreferenceStorage
import com.okta.oidc.util.AuthorizationException
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.authenticator.customeridentity.model.VerifySecondaryOTPResponse
import com.dornerel.authenticator.customeridentity.repository.ReauthorizationRepository
import com.dornerel.authenticator.customeridentity.repository.VerifySecondaryUserRepository
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaConfig
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Package-level constants. EMAIL and PHONE are capitalized labels, distinct from the lowercase
 * factor strings sent in requests.
 */
const val PHONE_FACTOR_TYPE = "sms"

const val SIGN_UP = "SignUp"

const val SIGN_IN = "SignIn"

/**
 * 30_000 milliseconds is 30 seconds, the same length as the delay in setResendCodeAPIWaitTimer.
 */
const val RESEND_CODE_WAIT_TIME = 30_000L

const val EMAIL = "Email"

const val PHONE = "Phone"

class OtpValidationCustomerIdentityViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository,
    private val tokenRepository: TokenRepository,
    private val reauthorizationRepository: ReauthorizationRepository,
    private val verifySecondaryUserRepository: VerifySecondaryUserRepository,
) :
    BaseObservableViewModel() {
    /**
     * Set to the passcode that was sent whenever resendOtp or verifySecondaryUser gets a
     * non-success response.
     */
    var otp: String? = null

    /**
     * Recorded before each reauthorization request. It is true when a passcode was sent and false
     * for a plain request for a new code.
     */
    var isPassCode = false

    private val _isVerifySecondary = MutableLiveData<DataWrapper<VerifySecondaryOTPResponse>>()

    private val _isReAuth = MutableLiveData<DataWrapper<SendCodeResponse>>()

    val oktaResendLiveData = MutableLiveData<DataWrapper<OktaMfaResendResponse>>()

    private val _isValidated = MutableLiveData<Response>()

    /**
     * Carries true when a later cooldown starts and false when any cooldown ends. Being a
     * SingleLiveDataEvent, it is meant for one-time announcements.
     */
    val announceResendEnable: MutableLiveData<Boolean> = SingleLiveDataEvent<Boolean>()

    /**
     * This flag stops the first cooldown from announcing its start. It is false only after a
     * cooldown ends. The next call therefore posts true and sets it back to true until that
     * cooldown ends.
     */
    var firstLaunch = true

    /**
     * Both token stores receive the refresh token when authorizeSessionClient succeeds.
     */
    val oktaPreferences = OktaPreferences(context)

    val oktaMfaPreferences = OktaMfaPreferences(context)

    /**
     * Gets SUCCESS with the new access token, or FAILED with null data, from
     * authorizeSessionClient.
     */
    val oktaSessionLiveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    @get:Bindable
    var isFromSecondaryLoginScreen: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromSecondaryLoginScreen)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailUser: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailUser)
        }

    /**
     * Starts true, so resend stays blocked until the first cooldown finishes.
     */
    @get:Bindable
    var waitFor30Sec: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.waitFor30Sec)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var loginInfo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.loginInfo)
        }

    @get:Bindable
    var userType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userType)
        }

    @get:Bindable
    var userEmail: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userEmail)
        }

    @get:Bindable
    var userPhone: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userPhone)
        }

    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var userExisted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.userExisted)
        }

    @get:Bindable
    var stateToken: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateToken)
        }

    @get:Bindable
    var otpErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.otpErrorMessage)
        }

    @get:Bindable
    var otpErrorMessageContentDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.otpErrorMessageContentDesc)
        }

    @get:Bindable
    var userId: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userId)
        }

    @get:Bindable
    var passCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passCode)
        }

    /**
     * Declared before the init block, so it is initialized when init calls getUserData. Moving
     * init above this line would make getUserData read it before it is assigned.
     */
    var pharmacyPreferences: PharmacyPreferences = PharmacyPreferences(context)

    /**
     * Runs once per instance: it starts the first cooldown and fills loginInfo from preferences.
     */
    init {
        setResendCodeAPIWaitTimer()
        waitFor30Sec = true
        loginInfo = getUserData()
    }

    fun isVerifySecondary(): LiveData<DataWrapper<VerifySecondaryOTPResponse>> {
        return _isVerifySecondary
    }

    fun isReAuth(): LiveData<DataWrapper<SendCodeResponse>> {
        return _isReAuth
    }

    fun isValidated(): LiveData<Response> {
        return _isValidated
    }

    // Blocks resending for 30 seconds, then announces that resending is possible again.
    fun setResendCodeAPIWaitTimer() {
        // Runs on the IO dispatcher, so the bindable setters fire from a background thread and
        // LiveData is updated with postValue. Each call launches its own coroutine and does not
        // cancel earlier ones. Overlapping calls each post false when their own 30 seconds end.
        viewModelScope.launch(Dispatchers.IO) {
            waitFor30Sec = true
            if (!firstLaunch) {
                announceResendEnable.postValue(waitFor30Sec)
                firstLaunch = true
            }
            delay(30000)
            firstLaunch = false
            waitFor30Sec = false
            announceResendEnable.postValue(waitFor30Sec)
        }
    }

    /**
     * A stored non-empty email wins; otherwise the stored phone is converted with toString.
     */
    fun getUserData(): String {
        if (!pharmacyPreferences.userEmail.isNullOrEmpty()) {
            return pharmacyPreferences.userEmail.toString()
        } else {
            return pharmacyPreferences.userPhone.toString()
        }
    }

    /**
     * On the secondary login screen the bindable userEmail decides; elsewhere the stored email
     * does.
     */
    fun isEmailExist(): Boolean {
        return if (isFromSecondaryLoginScreen) {
            !userEmail.isNullOrEmpty()
        } else {
            !pharmacyPreferences.userEmail.isNullOrEmpty()
        }
    }

    /**
     * A null code changes nothing. "CSMS0120" and "CSMS0139" each select their own message, and
     * any other code gets the default one. The content description wraps the chosen message, and
     * the error flag is raised.
     */
    fun otpError(errorCode: String?) {
        if(errorCode!=null){
            otpErrorMessage = when (errorCode) {
                "CSMS0120" -> {
                    context.getString(R.string.auth_error_invalid_code)
                }

                "CSMS0139" -> {
                    context.getString(R.string.auth_error_resend_code)
                }

                else -> {
                    context.getString(R.string.auth_error_expired_code)
                }
            }
            otpErrorMessageContentDesc =
                context.getString(R.string.auth_error_message_content_desc, otpErrorMessage)
            isEmailErrorShown = true
            notifyPropertyChanged(BR.emailErrorShown)
        }
    }

    /**
     * On the secondary screen the choice depends on userType being exactly "email". Elsewhere
     * isEmailExist decides between the email and mobile wording.
     */
    fun getMessageMobileOrEmail(): String {
        return if (isFromSecondaryLoginScreen) {
            if (userType == "email") {
                context.getString(R.string.auth_pharmacy_try_different_email_address)
            } else {
                context.getString(R.string.auth_pharmacy_try_different_mobile_no)
            }
        } else {
            if (isEmailExist()) {
                context.getString(R.string.auth_pharmacy_try_different_email_address)
            } else {
                context.getString(R.string.auth_pharmacy_try_different_mobile_no)
            }
        }
    }

    /**
     * Delegates to the repository with the flow fixed to "SignUp" and a factor label of "Email" or
     * "Phone" taken from isEmailUser. It passes oktaResendLiveData for the repository to fill and
     * returns the LiveData the repository returns.
     */
    fun resendAuthorization(
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        userId: String,
        profileLogin: String,
        signupUserObjectOptional: Boolean,
        networkConfig: NetworkConfig<Parcelable>?,
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        return oktaMfaRepository.fetchResendResponse(
            oktaResendLiveData,
            "SignUp",
            if (isEmailUser) "Email" else "Phone",
            factorId,
            stateToken,
            expiresAt,
            userId,
            profileLogin,
            signupUserObjectOptional,
            false,
            networkConfig,
            true,
        )
    }

    /**
     * An empty passcode asks for a new code, and a non-empty one is sent for checking. The factor
     * is "Email" when isEmailExist holds, otherwise "sms". The token is fetched first, and its
     * return value is not used.
     */
    fun resendOtp(passcode: String, apiName: String = "") {
        viewModelScope.launch {
            val clientMap = tokenRepository.oktaMfaPreferences.getMfaClientMap()
            tokenRepository.getAccessToken(false,clientMap)
            isPassCode = (passcode.isNotEmpty())
            val response = reauthorizationRepository.reauthorization(
                if (isEmailExist()) {
                    "Email"
                } else {
                    "sms"
                },
                passcode,
                apiName,
            )
            // The full response is posted on both branches, so observers read its status. Only a
            // successful request for a new code (empty passcode) restarts the 30-second cooldown.
            if (response.status== DataWrapper.STATUS.SUCCESS) {
                isProgressBarShown = false
                _isReAuth.postValue(response)
                if(passcode.isEmpty()){
                    setResendCodeAPIWaitTimer()
                }
            }else{
                otp = passcode
                isProgressBarShown = false
                _isReAuth.postValue(response)
            }
        }
    }

    fun analyticsTrackErrorAction(
        errorId: String? = null,
        errorMsg: String? = null,
        screen: AnalyticsScreen,
        errorFeature: String
    ) {
        if (!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction(
                "error",
                screen,
                mutableMapOf("sf.errorid" to errorId,
                    "sf.errormessage" to errorMsg,
                    "sf.errorfeature" to errorFeature),
                true
            )
        }
    }

    /**
     * Fetches an access token, then verifies the passcode for the given factor and state token.
     * Both outcomes are posted to isVerifySecondary.
     */
    fun verifySecondaryUser(factorId: String, status: String, passcode: String, stateToken: String) {
        viewModelScope.launch {
            val clientMap = tokenRepository.oktaMfaPreferences.getMfaClientMap()
            tokenRepository.getAccessToken(false,clientMap)
            val response =
                verifySecondaryUserRepository.verifySecondaryUser(factorId, stateToken, passcode, status)
            if (response.status== DataWrapper.STATUS.SUCCESS) {
                isProgressBarShown = false
                _isVerifySecondary.postValue(response)
                // Only after a successful check are the bindable email, phone and type saved to
                // preferences. Later isEmailExist calls outside the secondary screen then read
                // them.
                pharmacyPreferences.setUserEmail(userEmail)
                pharmacyPreferences.setUserPhone(userPhone)
                pharmacyPreferences.setUserType(userType)
            }else{
                otp = passcode
                isProgressBarShown = false
                _isVerifySecondary.postValue(response)
            }
        }
    }

    /**
     * Builds an Okta configuration from the module's bannerUri, using an empty string when no
     * module data exists, together with the shared client map and partner scopes. If no
     * configuration results, no sign-in happens and nothing is posted. The client stores its state
     * in shared preferences and does not require a hardware-backed keystore.
     */
    fun authorizeSessionClient(sessionToken: String?) {
        val scopes = context.getString(R.string.scopes_with_partner)
        val configData = OktaMfaConfig().getConfig(
            OktaMfaDataHelper.moduleData?.bannerUri ?: "", OktaMfaDataHelper.mfaClientMap,scopes
        )
        val authClient: AuthClient? =
            configData?.let {
                Okta.AuthBuilder()
                    .withConfig(it)
                    .withContext(context)
                    .withStorage(SharedPreferenceStorage(context))
                    .setRequireHardwareBackedKeyStore(false)
                    .create()
            }
        val sessionClient = authClient?.sessionClient
        sessionClient?.let {
            authClient?.signIn(sessionToken, null,
                object :
                    RequestCallback<Result, AuthorizationException> {
                    override fun onSuccess(result: Result) {
                        // Tokens are read from the session client after sign-in. The refresh token
                        // goes to both preference stores, and the access token becomes the
                        // UserSession token.
                        val authToken = sessionClient.tokens.accessToken
                        val refreshToken = sessionClient.tokens.refreshToken
                        oktaPreferences.setRefreshToken(refreshToken)
                        oktaMfaPreferences.setRefreshToken(refreshToken)
                        UserSession.token = OktaAccessToken(authToken)
                        UserSession.suppressAuthLogout = false
                        // The client map used for this sign-in is saved before SUCCESS is posted,
                        // so it is stored when observers react.
                        oktaMfaPreferences.setMfaClientMap(OktaMfaDataHelper.mfaClientMap)
                        val dataWrapper =
                            DataWrapper(
                                UserSession.token,
                                DataWrapper.STATUS.SUCCESS
                            )
                        oktaSessionLiveData.postValue(dataWrapper)
                        logDebug(
                            "MFA-AccessToken",
                            "Okta OTP Auth API Success: ${dataWrapper.status}",
                            postBreadcrumb = true
                        )
                    }

                    // Any sign-in error posts FAILED with null data and logs the error with
                    // reporting enabled.
                    override fun onError(error: String?, exception: AuthorizationException?) {
                        oktaSessionLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
                        logError(
                            "MFA-AccessToken",
                            "Error: $error Exception: $exception",
                            reportError = true
                        )
                    }
                })
        }
    }

    /**
     * Forwards a screen-state event; analyticsCallAction below forwards a named action, both
     * through OktaMfaDataHelper.
     */
    fun analyticsCall(screen: AnalyticsScreen, params: Map<String, Any>? = null) {
        OktaMfaDataHelper.trackState(screen, params, true)
    }

    fun analyticsCallAction(
        action: String,
        screen: AnalyticsScreen,
        params: Map<String, Any>? = null,
    ) {
        OktaMfaDataHelper.trackAction(action, screen, params, true)
    }

    enum class Response {
        FAILED, VALID
    }

    /**
     * create ignores modelClass and always builds this view model from the five stored
     * dependencies.
     */
    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository,
        private val tokenRepository: TokenRepository,
        private val sendCodeRepository: ReauthorizationRepository,
        private val verifySecondaryUserRepository: VerifySecondaryUserRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OtpValidationCustomerIdentityViewModel(
                context,
                oktaMfaRepository,
                tokenRepository,
                sendCodeRepository,
                verifySecondaryUserRepository
            ) as T
        }
    }
}
