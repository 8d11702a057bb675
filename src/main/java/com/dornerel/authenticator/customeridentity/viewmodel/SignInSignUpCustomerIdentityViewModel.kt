/*
 * Backs a customer identity onboarding screen where the user enters either an email or a phone
 * number, validates it and submits it for sign-up. Each bindable property's setter calls
 * notifyPropertyChanged so data binding refreshes the layout, and isErrorUpdate is posted whenever
 * error state changes. enableEmailFlow selects which input is active, and the validation and focus
 * methods read it to set error flags and submit-button state. signUpUser fetches an access token,
 * calls the sign-up repository and turns the outcome into a Response posted on isValidated. The
 * nested Factory builds the ViewModel from its four dependencies.
 */
package com.dornerel.authenticator.customeridentity.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.model.CustomerIdentitySignUpResponse
import com.dornerel.authenticator.customeridentity.repository.SignUpRepository
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.Error
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

class SignInSignUpCustomerIdentityViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository,
    val signUpRepository: SignUpRepository,
    private val tokenRepository: TokenRepository
) : BaseObservableViewModel() {
    /**
     * Stays private so only signUpUser can post outcomes; observers read it through the read-only
     * isValidated below.
     */
    private val _isValidated: MutableLiveData<Response> = MutableLiveData()
    /**
     * Every post in this class sends true, so observers should treat each emission as a signal to
     * re-read the error flags rather than as a state.
     */
    val isErrorUpdate = MutableLiveData<Boolean>()
    val isValidated: LiveData<Response> = _isValidated

    /**
     * Starts true only when OktaMfaDataHelper.moduleData exists and its tempEmail is non-null and
     * non-empty; otherwise the phone flow is shown first.
     */
    @get:Bindable
    var enableEmailFlow: Boolean = OktaMfaDataHelper.moduleData != null && !(OktaMfaDataHelper.moduleData?.tempEmail == null || OktaMfaDataHelper.moduleData?.tempEmail?.length == 0)
        set(value) {
            field = value
            // Switching flows always hides the customer error and posts an update, so an error
            // from one flow does not carry over to the other.
            isCustomerErrorShown = false
            isErrorUpdate.postValue(true)
            notifyPropertyChanged(BR.enableEmailFlow)
            analyticsCall(if (value) AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_MOBILE)
            if (!enableEmailFlow) {
                // The phone button counts digits only, so "(555) 123-4567" keeps 10 digits and is
                // enabled, while nine digits or an active phone error disables it.
                isPhoneSubmitButtonEnable = if (isPhoneErrorShown) false else phoneNumber.replace("[^\\d]".toRegex(), "").length > 9
            }
        }
    @get:Bindable
    var isEmailSubmitButtonEnable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailSubmitButtonEnable)
        }
    @get:Bindable
    var isPhoneSubmitButtonEnable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneSubmitButtonEnable)
        }
    @get:Bindable
    var isCustomerErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.customerErrorShown)
        }
    @get:Bindable
    var isPhoneErrorShown: Boolean= false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorShown)
        }
    @get:Bindable
    var isEmailErrorShown: Boolean= false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }
    @get:Bindable
    var isProgressBarShown: Boolean= false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }
    @get:Bindable
    var enableRecycledPhoneLogin: Boolean= false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableRecycledPhoneLogin)
        }
    @get:Bindable
    var emailErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorMessage)
        }

    @get:Bindable
    var phoneErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorMessage)
        }

    /**
     * Outcomes posted by signUpUser: VALID on success and FAILED as the fallback; the others are
     * chosen from the first error code in the response.
     */
    enum class Response {
        FAILED,
        VALID,
        DUPLICATE_ACCOUNT,
        DEACTIVATE_ACCOUNT,
        LOCKED_ACCOUNT,
        PASSWORD_RESET
    }

    /**
     * Set only on a successful sign-up, before VALID is posted, so observers of isValidated can
     * read it.
     */
    @get:Bindable
    var signUpResponseData: CustomerIdentitySignUpResponse? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.signUpResponseData)
        }
    /**
     * Prefilled from the Okta user's email, or empty when there is no user data or email.
     */
    @get:Bindable
    var mfaEmail: String = OktaMfaDataHelper.oktaUserData?.email?:""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mfaEmail)
        }
    @get:Bindable
    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumber)
        }

    /**
     * Strips formatting, then removes the first character when StringUtils.isValidUSANumber
     * rejects the number; otherwise returns it unchanged. validateInput passes the result to
     * isValidUSPhoneNumberFormat.
     */
    fun removePhoneNumberFormatting(phoneNumber: String): String {
        val number = StringUtils.getUnformattedPhoneNumber(phoneNumber)
        return if (!StringUtils.isValidUSANumber(number, 0)) {
            number.drop(1)
        } else {
            number
        }
    }
     /**
      * Gaining focus on a field that shows an error clears that field's value, message and submit
      * button, so the user re-enters from scratch.
      */
     fun handleErrorViewVisibilityOnFocusChange(hasFocus: Boolean, isPhone: Boolean) {
        if (hasFocus) {
            when {
                 isPhone && !TextUtils.isEmpty(phoneNumber) && isPhoneErrorShown -> {
                    isPhoneSubmitButtonEnable = false
                    isPhoneErrorShown = false
                    phoneErrorMessage = null
                    phoneNumber = ""
                    isErrorUpdate.postValue(true) }
                !isPhone && !TextUtils.isEmpty(mfaEmail) && isEmailErrorShown -> {
                    isEmailSubmitButtonEnable = false
                    emailErrorMessage = null
                    isEmailErrorShown = false
                    mfaEmail = ""
                    isErrorUpdate.postValue(true) }
                else -> { isPhoneSubmitButtonEnable = if (isPhoneErrorShown) false else if (isPhone) phoneNumber.replace("[^\\d]".toRegex(), "").length > 9 else false
                    isEmailSubmitButtonEnable = !isEmailErrorShown && mfaEmail.isNotEmpty() && StringUtils.isValidEmail(mfaEmail)} } }
        else if (isPhone) {
            if (phoneNumber.isNotEmpty()) {
                validateInput()
            }
        }
        else {
            if (mfaEmail.isNotEmpty()) {
                validateInput()
            }
        }
    }

    fun analyticsCall(screen:AnalyticsScreen, params: Map<String, Any>? = null) {
        // Forwards to OktaMfaDataHelper.trackState with its third argument always true.
        OktaMfaDataHelper.trackState(screen, params, true)
    }

    fun analyticsTrackErrorAction(errorId: String? = null, errorMsg: String? = null,screen:AnalyticsScreen, errorFeature: String) {
        // Error actions are sent only while isNetworkErrorTrackingAIEnabled is false, under the
        // keys sf.errorid, sf.errormessage and sf.errorfeature.
        if (!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction("error",screen, mutableMapOf("sf.errorid" to errorId, "sf.errormessage" to errorMsg, "sf.errorfeature" to errorFeature), true)
        }
    }

    fun signUpUser(userName: String){
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
        // token call's result is not used; it only has to finish before signUp runs.
        viewModelScope.launch {
            tokenRepository.getAccessToken(false, tokenRepository.oktaMfaPreferences.getMfaClientMap())
            val response = signUpRepository.signUp(userName)
            when ((response as DataWrapper<*>).status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // The progress bar is hidden in both branches before any outcome is posted.
                    isProgressBarShown = false
                    signUpResponseData = response.data as CustomerIdentitySignUpResponse?
                    _isValidated.postValue(Response.VALID)
                }
                else -> {
                    isProgressBarShown = false
                    // Holds the first error's code, or "" when there is no error list. The checks
                    // below compare against it in order, and the first match decides the single
                    // Response posted.
                    val currentErrorCode = getErrorResponse((response.data as CustomerIdentitySignUpResponse?)?.error)

                    // CSMS0129 and CSMS0183 mean the email or phone is already linked to an account
                    if (getErrorResponse((response.data as CustomerIdentitySignUpResponse?)?.error).isNotEmpty() && (response.data as CustomerIdentitySignUpResponse?)?.let { getErrorResponse(it.error).equals("CSMS0129") } == true) {
                        // The message, screen and feature tag all follow the active flow. For
                        // example, in the email flow the tag is
                        // "household|email-already-associated".
                        analyticsTrackErrorAction((response.data as CustomerIdentitySignUpResponse?)?.error?.get(0)?.code,if (enableEmailFlow) context.getString(R.string.auth_CI_analytics_email_taken) else context.getString(R.string.auth_CI_analytics_mobile_taken),if (enableEmailFlow) AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_MOBILE, if (enableEmailFlow) "household|email-already-associated" else "household|mobile-already-associated")
                        _isValidated.postValue(Response.DUPLICATE_ACCOUNT)
                    } else if ((response.data as CustomerIdentitySignUpResponse?)?.let { getErrorResponse(it.error).equals("CSMS0183") } == true) {
                        analyticsTrackErrorAction((response.data as CustomerIdentitySignUpResponse?)?.error?.get(0)?.code,if (enableEmailFlow) context.getString(R.string.auth_CI_analytics_email_taken) else context.getString(R.string.auth_CI_analytics_mobile_taken),if (enableEmailFlow) AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_MOBILE, if (enableEmailFlow) "household|email-already-associated" else "household|mobile-already-associated")
                        _isValidated.postValue(Response.DUPLICATE_ACCOUNT)
                    } else {
                        // These remaining codes are checked in order: CSMS0160 gives
                        // DEACTIVATE_ACCOUNT, the CSMS0149 code gives LOCKED_ACCOUNT, and a code
                        // accepted by isMatchingResetPasswordResponseCode gives PASSWORD_RESET.
                        // None of these three sends an analytics error action.
                        if (getErrorResponse((response.data as CustomerIdentitySignUpResponse?)?.error).isNotEmpty() && (response.data as CustomerIdentitySignUpResponse?)?.let { getErrorResponse(it.error).equals("CSMS0160") } == true) {
                            _isValidated.postValue(Response.DEACTIVATE_ACCOUNT) }
                        else if (currentErrorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
                            _isValidated.postValue(Response.LOCKED_ACCOUNT) }
                        else if (Util.isMatchingResetPasswordResponseCode(currentErrorCode)) {
                            _isValidated.postValue(Response.PASSWORD_RESET) }
                        else {
                            // A null or empty error list yields "", so an error without any code
                            // posts FAILED without analytics.
                            if(getErrorResponse((response.data as CustomerIdentitySignUpResponse?)?.error).isNotEmpty() && (response.data as CustomerIdentitySignUpResponse?)?.error != null) {
                                analyticsTrackErrorAction((response.data as CustomerIdentitySignUpResponse?)?.error?.get(0)?.code,context.getString(R.string.auth_CI_analytics_api_otp_fail),if (enableEmailFlow) AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_MOBILE, "household|api-failure") }
                            _isValidated.postValue(Response.FAILED) } } } } } }

    /**
     * Returns the first element's code as text and "" for a null or empty list. A null element or
     * null code becomes the string "null", because toString on null yields that text.
     */
    private fun getErrorResponse(error: List<Error?>?): String {
        if (error?.isNotEmpty() == true) {
            return error[0]?.code.toString()
        }
        return ""
    }

    /**
     * Returns whether the active input is valid and raises that input's error flag when it is not.
     * A valid result never clears an existing flag; only the focus handler and resetScreen do.
     */
    fun validateInput(): Boolean {
        return if (enableEmailFlow) {
            StringUtils.isValidEmail(mfaEmail).also {
                if (!it) {
                    isEmailErrorShown = true
                    isErrorUpdate.postValue(true)
                }
            }
        }
        else {
            // The phone input fails if any one of three checks fails: the unformatted length must
            // fall between 10 and 20, isValidUSANumberWithOneAllowed must accept it, and the
            // number from removePhoneNumberFormatting must pass the format check.
            if (!StringUtils.isValidLength(StringUtils.getUnformattedPhoneNumber(phoneNumber).replace("-|[(]|[)]| ", ""),
                    10,
                    20) ||
                !StringUtils.isValidUSANumberWithOneAllowed(phoneNumber, 0) ||
                !StringUtils.isValidUSPhoneNumberFormat(removePhoneNumberFormatting(phoneNumber))) {
                isErrorUpdate.postValue(true)
                isPhoneErrorShown = true
                return false
            }
            else {
                return true
            }
        }
    }

    /**
     * Clears both inputs, their error flags, messages and submit buttons. enableEmailFlow,
     * isCustomerErrorShown, the progress bar and signUpResponseData keep their values.
     */
    fun resetScreen(){
        mfaEmail=""
        phoneNumber=""
        isEmailSubmitButtonEnable=false
        isPhoneSubmitButtonEnable=false
        isEmailErrorShown=false
        isPhoneErrorShown=false
        phoneErrorMessage=null
        emailErrorMessage=null
    }

    /**
     * Keeps the four dependencies and passes them unchanged to each new instance.
     */
    class Factory(private val context:Context,private val oktaMfaRepository: OktaMfaRepository, private val signUpRepository : SignUpRepository,private val tokenRepository : TokenRepository) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked because create returns this ViewModel whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SignInSignUpCustomerIdentityViewModel(context, oktaMfaRepository,signUpRepository,tokenRepository) as T
    }
}
