/*
 * Runs a one-time-passcode check for a wallet user and decides when that check is needed.
 * triggerOtp sends a sign-up request through GenerateOtpRepository, using email when the access
 * token has an "eml" claim and the "unm" phone claim otherwise. Its observer stores the returned
 * state token, factor, user and login in private fields. validateOTP then reads those fields, so
 * the sign-up result must arrive before a passcode is submitted. A five-minute CountDownTimer
 * drives the bindable expiry text, the resend flag and accessibility announcements.
 * jwtTimeDifferenceCalculator compares the token's auth_time and the last validation time, kept in
 * shared preferences, against a 20-minute limit.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.repository.GenerateOtpRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.auth0.android.jwt.JWT
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import java.util.Date

class OtpValidationSharedViewModel(
    application: Application,
    settings: WalletSettings,
    private val oktaMfaRepository: GenerateOtpRepository,
    private val tokenRepository: TokenRepository
    ) : BaseObservableViewModel(application) {
    val walletSettings: WalletSettings = settings
    private val SIGN_IN = "SignIn"
    private val SIGN_UP = "SignUp"
    private var userExists:String? = null
    /**
     * Because this is a constant true, postOTPValidationDetails always sends SIGN_IN.
     */
    val userExisted = true
    /**
     * validateOTP writes this field, and postOTPValidationDetails reads it rather than taking it
     * as a parameter.
     */
    var passCode = ""
    /**
     * validateOTP replaces this with a new instance on each call before handing it to the
     * repository.
     */
    var oktaOTPLiveData = MutableLiveData<DataWrapper<OktaMfaOTPResponse>>()
    val otpResponseLiveData= MutableLiveData<String>()
    val oktaSignUpLiveData = MutableLiveData<DataWrapper<OktaMfaSignUpResponse>>()
    private val PHONE = "Phone"
    private val EMAIL = "Email"
    /**
     * These stay null until a successful sign-up response reaches the observer built in
     * triggerOtp.
     */
    private var stateToken:String? = null
    private var factorId:String? = null
    private var userId:String? = null
    private var factorType:String? = null
    private var profileLogin:String? = null
    var phoneNumber = ""
    private var expiresAt: String? = null
    /**
     * Recomputed from the "eml" claim by jwtTimeDifferenceCalculator and generateOTP; it chooses
     * between EMAIL and PHONE in both requests.
     */
    var enableEmailFlow: Boolean = false
    var mfaEmail: String = ""

    @get:Bindable
    var otpErrorMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.otpErrorMessage)
        }

    @get:Bindable
    var otpErrorMessageContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.otpErrorMessageContentDescription)
        }
    /**
     * Receives OTP_VALIDATION_SUCCESS from createLocalTimeSharedPref.
     */
    var event: MutableLiveData<PaymentInformationViewModel.CALLBACK> =
        MutableLiveData(PaymentInformationViewModel.CALLBACK.NONE)

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            // Data binding names the property for an "is" Boolean getter without the prefix, so
            // the BR field is emailErrorShown.
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var otpValidationType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.otpValidationType)
        }
    @get:Bindable
    var emailOrPhoneInput: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailOrPhoneInput)
        }

    /**
     * Sends a new code and then restarts the countdown, so each call resets the resend state and
     * the expiry text.
     */
    fun updateUI(validationType: String, input: String) {
        triggerOtp()
        otpValidationType = validationType
        notifyPropertyChanged(BR.otpValidationType)
        emailOrPhoneInput = input
        notifyPropertyChanged(BR.emailOrPhoneInput)
        startCountDownTimer()
    }

    @get:Bindable
    var enableResendCode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableResendCode)
        }

    @get:Bindable
    var cardExpiresTimerText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardExpiresTimerText)
        }

    @get:Bindable
    var cardExpiresTimerTextADA: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardExpiresTimerTextADA)
        }
    val DEFAULT_LOCAL_TIME = 0L
    private var countDownTimer: CountDownTimer? = null
    private var signUpObserver: Observer<DataWrapper<OktaMfaSignUpResponse>>? = null
    private var signUpSource: LiveData<DataWrapper<OktaMfaSignUpResponse>>? = null
    var isTimerFinished = false

    /**
     * Cancels any earlier timer first, so only one countdown updates the bindings, and sets resend
     * back to disabled. The timer runs 300000 ms (five minutes) with 1000 ms ticks.
     */
    fun startCountDownTimer() {
        var time = ""
        var adaTime = ""
        countDownTimer?.cancel()
        isTimerFinished = false
        enableResendCode = false
        notifyPropertyChanged(BR.enableResendCode)
        countDownTimer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time = Utils.getFormattedTime(millisUntilFinished)
                // The second call passes true, giving a separate string for the accessible
                // description.
                adaTime = Utils.getFormattedTime(millisUntilFinished, true)
                cardExpiresTimerText = "Verification code expires in $time."
                cardExpiresTimerTextADA = "Verification code expires in $adaTime."
                // Resend is enabled on the first tick with 4m 29s or less remaining.
                if(!enableResendCode && millisUntilFinished < 270000)
                {
                    enableResendCode = true
                    announceResendCode.postValue(true)
                    notifyPropertyChanged(BR.enableResendCode)
                }
                notifyPropertyChanged(BR.cardExpiresTimerText)
                // Re-announce the verification code every 30 seconds once resending is possible
                if (!isTimerFinished && enableResendCode) {
                    // Elapsed whole seconds are taken by integer division. For example, a tick at
                    // 269990 ms remaining gives (300000 - 269990) / 1000 = 30, and 30 % 30 == 0
                    // triggers an announcement. That tick also enables resend just above, since
                    // 269990 < 270000.
                    if ((300000 - millisUntilFinished) / 1000 % 30 == 0L) {
                        announceVerificationCode.postValue(true)
                    }
                }
            }

            override fun onFinish() {
                // The expiry text keeps the value from the last tick; only this flag changes,
                // which stops the 30-second announcements.
                isTimerFinished = true
            }
        }.start()
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so the sign-up observer is
     * removed here along with the timer.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        signUpObserver?.let { signUpSource?.removeObserver(it) }
        super.onCleared()
    }

    val TIME_TO_SHOW_OTP_SCREEN = 1200 // 20 minutes in seconds

    /**
     * Returns true when the OTP screen must be shown. The email flag comes from
     * walletSettings.accessToken, while the stored identity and auth_time come from the
     * accessToken parameter.
     */
    fun jwtTimeDifferenceCalculator(accessToken:String): Boolean {
        try {
            val jwt = JWT(walletSettings.accessToken)
            // Check if the email claim exists and has a non-empty value
            val emailClaim = jwt.getClaim("eml").asString()
            enableEmailFlow = emailClaim!=null && emailClaim.length> 0
            val sharedPreferences =
                getApplication<Application>().getSharedPreferences(
                    SHARED_PREFS_NAME,
                    Context.MODE_PRIVATE
                )
            // A value of 0 means no stored validation.
            val localTime = sharedPreferences.getLong(LOCAL_TIME_KEY, DEFAULT_LOCAL_TIME)
            val userEmailMfa = sharedPreferences.getString(USER_EMAIL_KEY,EMPTY_STRING )
            val userPhoneMfa = sharedPreferences.getString(USER_PHONE_KEY,EMPTY_STRING )
            if (enableEmailFlow!!){
                // When the stored email or phone differs from the token's claim, the new identity
                // is saved and the local time is reset to 0. localTime was already read above, so
                // the reset only affects later calls.
                if(userEmailMfa == EMPTY_STRING || userEmailMfa != JWT(accessToken).getClaim("eml").asString()){
                  //clear if the tokens are different
                    val editor = sharedPreferences.edit()
                    editor.putString(USER_EMAIL_KEY,JWT(accessToken).getClaim("eml").asString())
                    editor.putLong(LOCAL_TIME_KEY, DEFAULT_LOCAL_TIME)
                    editor.apply()
                }
            }else{
               if(userPhoneMfa == EMPTY_STRING || userPhoneMfa != JWT(accessToken).getClaim("unm").asString()){
                   val editor = sharedPreferences.edit()
                   editor.putString(USER_PHONE_KEY,JWT(accessToken).getClaim("unm").asString())
                   editor.putLong(LOCAL_TIME_KEY, DEFAULT_LOCAL_TIME)
                   editor.apply()
               }
            }
            // If auth_time is absent, time is null, the let block is skipped and the method
            // returns false at the end. A value that is not a number throws and is caught below.
            val time = JWT(accessToken).getClaim("auth_time").asString()?.toLong()
            time?.let {
                val date = Date(it * 1000)
                val today = Date()
                // Worked example: with auth_time 30 minutes ago (1800 s > 1200), the result is
                // true if localTime is 0 or 25 minutes old, and false if it is 10 minutes old.
                // With auth_time 5 minutes ago, the result is true only for a nonzero localTime
                // older than 1200 s.
                val userTimeDiffInSeconds = (today.time - date.time) / 1000
                // Time elapsed since the last local OTP validation, in seconds
                val localTimeDiffInSeconds = (today.time - localTime) / 1000
                // Decide whether the OTP screen has to be shown (threshold: 20 minutes)
                return when {
                    // Authenticated more than 20 minutes ago: show unless validated locally within the last 20 minutes
                    userTimeDiffInSeconds > TIME_TO_SHOW_OTP_SCREEN -> {
                        localTimeDiffInSeconds > TIME_TO_SHOW_OTP_SCREEN || localTime == DEFAULT_LOCAL_TIME
                    }

                    // Authenticated recently: show only if a stored local validation is older than 20 minutes
                    else -> {
                        (localTime != 0L && localTimeDiffInSeconds > TIME_TO_SHOW_OTP_SCREEN)
                    }
                }
            }
        }catch (e: Exception){
            e.message?.let { Log.d("Error parsing jwt token:", it) }
            // Any parsing failure means the OTP screen is not shown.
            return false
        }
        return false
    }

    /**
     * Fills mfaEmail and phoneNumber from the token claims and sends only the one that matches the
     * chosen flow, with the other as an empty string. JWT parsing errors are not caught here.
     */
    fun generateOTP(networkConfig:NetworkConfig<Parcelable>): LiveData<DataWrapper<OktaMfaSignUpResponse>> {
        val emailClaim = JWT( walletSettings.accessToken).getClaim("eml").asString()
        enableEmailFlow = emailClaim!=null && emailClaim.length> 0

        mfaEmail = JWT( walletSettings.accessToken).getClaim("eml").asString()?:""
        phoneNumber = JWT( walletSettings.accessToken).getClaim("unm").asString()?:""
        return oktaMfaRepository.fetchSignUpResponse(
            oktaSignUpLiveData,
            if(enableEmailFlow) EMAIL else PHONE,
            if(enableEmailFlow) "" else phoneNumber,
            if(enableEmailFlow) mfaEmail else "",
            walletSettings.bannerName ?: "",
            networkConfig = networkConfig
        )
    }

    fun triggerOtp() {
        val signUpResponse =
        generateOTP(
            NetworkConfig(Utils.getBaseUrlForSignUp(walletSettings),
            Utils.getOtpHeaders(walletSettings),null)
        )
        // Detaches the previous observer before attaching a new one, so repeated calls, such as a
        // resend, do not leave several observers updating the fields.
        signUpObserver?.let { signUpSource?.removeObserver(it) }
        val observer = Observer<DataWrapper<OktaMfaSignUpResponse>> {
            if(it.status == DataWrapper.STATUS.SUCCESS){
                Log.d("OktaMfaSignUpResponse",it.data.toString())
                // Unlike the other fields, stateToken falls back to an empty string when the
                // response has none.
                stateToken = it.data?.stateToken?:""
                factorId = it.data?._embedded?.factor?.id
                expiresAt = it.data?.expiresAt
                userId = it.data?._embedded?.user?.id
                factorType = it.data?._embedded?.factor?.factorType
                userExists = it.data?.actionType
                profileLogin   = it.data?._embedded?.user?.profile?.login
            } else{
                Log.d("OktaMfaSignUpResponse",it.data.toString())
            }
        }
        signUpObserver = observer
        // Kept so that onCleared can remove the observer from this source.
        signUpSource = signUpResponse
        signUpResponse.observeForever(observer)
    }

    fun validateOTP(passCode: String) {
        this.passCode = passCode
        val networkConfig = NetworkConfig<Parcelable>(
            Utils.getBaseUrlForSignUp(walletSettings),
            Utils.getOtpHeaders(walletSettings),
            null
        )
        // A new LiveData for each attempt; postOTPValidationDetails passes it to the repository.
        oktaOTPLiveData = MutableLiveData()
        // Marketing consents are null, terms are "A" and factorType is null. The nullable fields
        // are turned into strings with toString().
        val otpValidationResponse = postOTPValidationDetails(
            factorId.toString(),
            stateToken,
            userId.toString(),
            profileLogin.toString(),
            false,
            networkConfig,
            null,
            null,
            "A",
            factorType = null
        )
        // A new observeForever observer is added on every call and is not removed in onCleared.
        otpValidationResponse.observeForever {
            if(it.status == DataWrapper.STATUS.SUCCESS){
                Log.d("OktaMfaSignUpResponse",it.data.toString())
                // Stores the current epoch time in milliseconds; jwtTimeDifferenceCalculator
                // compares later calls against this value.
                val time = Date().time
                val responseStatus = it.data?.status?:""
                createLocalTimeSharedPref(time,responseStatus)
            } else{
                Log.d("OktaMfaSignUpResponse",it.data.toString())
                //by default false
                isEmailErrorShown = true
                notifyPropertyChanged(BR.emailErrorShown)
                // The error message must be set before the content description, which is built
                // from it.
                otpErrorMessage = otpError(it)
                notifyPropertyChanged(BR.otpErrorMessage)
                otpErrorMessageContentDescription = "Error $otpErrorMessage"
                notifyPropertyChanged(BR.otpErrorMessageContentDescription)
                val responseStatus = it.data?.status
                // When data or status is null, toString() posts the text "null".
                otpResponseLiveData.postValue(responseStatus.toString())
                announceOTPErrorMessage.postValue(true)
                Utils.dismissProgressDialog()
            }
        }
    }

    /**
     * Builds this view model whatever modelClass is requested, so it should only be used for
     * OtpValidationSharedViewModel.
     */
    class Factory(
        val application: Application,
        val settings: WalletSettings,
        val oktaMfaRepository: GenerateOtpRepository,
        val tokenRepository: TokenRepository
                    ) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OtpValidationSharedViewModel(application ,settings,oktaMfaRepository,tokenRepository) as T
        }
    }

    fun postOTPValidationDetails(factorId: String,
                                 stateToken: String?,
                                 userId: String,
                                 profileLogin: String,
                                 signupUserObjectOptional: Boolean,
                                 networkConfig: NetworkConfig<Parcelable>,
                                 smsMarketingConsent :String? ,
                                 emailMarketingConsent :String?,
                                 terms:String,
                                 factorType: String?
    ): LiveData<DataWrapper<OktaMfaOTPResponse>> {
        // The status is fixed to "MFA_CHALLENGE", and the passcode comes from the passCode field.
        return oktaMfaRepository.fetchOTPVerificationResponse(
            oktaOTPLiveData,
            userExisted = if(userExisted) SIGN_IN else SIGN_UP,
            signInType = if(enableEmailFlow) EMAIL else PHONE,
            factorId = factorId,
            stateToken = stateToken,
            passCode = passCode,
            status = "MFA_CHALLENGE",
            userId = userId,
            profileLogin = profileLogin,
            signupUserObjectOptional,
            networkConfig,
            smsMarketingConsent ,
            emailMarketingConsent,
            terms,factorType
        )
    }

    fun removePhoneNumberFormatting(phoneNumber: String): String {
        val phoneNumberWithoutFormatting =
            StringUtils.getUnformattedPhoneNumber(phoneNumber)
        val phoneNumberWithoutFormattingWithoutCC: String
        // When the unformatted number fails the US check at offset 0, its first character is
        // dropped as a country code; otherwise the number is returned unchanged.
        return if (!StringUtils.isValidUSANumber(phoneNumberWithoutFormatting, 0)) {
            // remove the country code
            phoneNumberWithoutFormattingWithoutCC =
                phoneNumberWithoutFormatting.drop(1)
            phoneNumberWithoutFormattingWithoutCC
        } else phoneNumberWithoutFormatting
    }

    /**
     * Returns the code first and the message second. It throws if the input is not a JSON object
     * or if either key is missing, because asString is then called on null.
     */
    fun extractErrorCodeAndMessage(jsonString: String): Pair<String, String> {
        val jsonElement: JsonElement = JsonParser.parseString(jsonString)
        val jsonObject = jsonElement.asJsonObject
        val message = jsonObject["message"].asString
        val code = jsonObject["code"].asString
        return Pair(code, message)
    }

    /**
     * This preferences file and these keys are shared by jwtTimeDifferenceCalculator and
     * createLocalTimeSharedPref.
     */
    val SHARED_PREFS_NAME = "wallet_preferences"
    val LOCAL_TIME_KEY = "local_time"
    val USER_EMAIL_KEY = "user_email"
    val EMPTY_STRING =  ""
    val USER_PHONE_KEY = "phn"
    /**
     * These are posted by the countdown and the error path, so the view can trigger accessibility
     * announcements.
     */
    var announceResendCode: MutableLiveData<Boolean> = SingleLiveDataEvent()
    var announceVerificationCode: MutableLiveData<Boolean> = SingleLiveDataEvent()
    var announceOTPErrorMessage: MutableLiveData<Boolean> = SingleLiveDataEvent()

    /**
     * A 401 error code maps to the app's invalid-code string. Any other error shows the server
     * message, or an empty string if there is none.
     */
    fun otpError(dataWrapper: DataWrapper<OktaMfaOTPResponse>):String{

       return if(dataWrapper.errorCode == "401"){
            getApplication<Application>().getString(
                R.string.auth_error_invalid_code
            )
        }else{
            dataWrapper.message ?: ""
        }
    }

    /**
     * The preference write uses apply, which saves in the background. The method then signals
     * success through event and otpResponseLiveData and closes the progress dialog.
     */
    private fun createLocalTimeSharedPref(localTime: Long, responseStatus: String) {
        val sharedPreferences =
            getApplication<Application>().getSharedPreferences(
                SHARED_PREFS_NAME,
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences.edit()
        editor.putLong(LOCAL_TIME_KEY, localTime)
        editor.apply()
        event.postValue(PaymentInformationViewModel.CALLBACK.OTP_VALIDATION_SUCCESS)
        otpResponseLiveData.postValue(responseStatus)
        Utils.dismissProgressDialog()
    }
}
