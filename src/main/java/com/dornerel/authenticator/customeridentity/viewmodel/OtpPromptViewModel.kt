/*
 * Backs a one-time-code prompt by building greeting and description text from the user's stored
 * name, email and phone, and by asking for a new code through ReauthorizationRepository. resendOtp
 * refreshes the access token and picks the email or sms factor from whether an email is stored. It
 * then sends the request, clears the progress flag and posts VALID or FAILED to isValidated. A
 * failed response that carries a non-empty error list also sends an analytics error event. Factory
 * creates the view model with its four dependencies.
 */
package com.dornerel.authenticator.customeridentity.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.authenticator.customeridentity.repository.ReauthorizationRepository
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

class OtpPromptViewModel(
    var context: Context, var oktaMfaRepository: OktaMfaRepository, private val tokenRepository: TokenRepository,
    private val reauthorizationRepository: ReauthorizationRepository
) :
    BaseObservableViewModel() {
    /**
     * Every getter below reads these preferences when it is called, so the text always matches
     * whatever is stored at that moment.
     */
    var pharmacyPreferences = PharmacyPreferences(context)
    /**
     * Observers only ever get VALID or FAILED. postValue lets resendOtp publish from inside its
     * coroutine.
     */
    private val _isValidated = MutableLiveData<Response>()
    val isValidated: LiveData<Response> = _isValidated
    /**
     * These private members shadow the package-level PHONE and EMAIL constants, so resendOtp sends
     * the lowercase "sms" or "email" factor strings.
     */
    private val PHONE = "sms"
    private val EMAIL = "email"

    /**
     * The setter fires notifyPropertyChanged so a bound layout redraws the progress indicator
     * whenever the value changes.
     */
    @get:Bindable
    var isProgressBarShown = false
        set(progressBarShown) {
            field = progressBarShown
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var enableRecycledPhoneLogin = false
    set(enableRecycledPhoneLogin) {
        field = enableRecycledPhoneLogin
        notifyPropertyChanged(BR.enableRecycledPhoneLogin)
    }


    /**
     * A null or empty first name gives the plain hello string; otherwise the name is formatted
     * into the hi string.
     */
    val titleOfName: String
        get() = if (
            pharmacyPreferences.userFirstName.isNullOrEmpty()) {
            context.getString(R.string.auth_pharmacy_text_hello)
        } else {
            context.getString(R.string.auth_pharmacy_text_hi, pharmacyPreferences.userFirstName)
        }

    /**
     * Email takes precedence. If the stored email is null or empty, the phone variant is used with
     * the formatted phone. When no phone is stored either, the format argument is null.
     */
    val titleDescription: String
        get() = if (
            pharmacyPreferences.userEmail.isNullOrEmpty()) {
            context.getString(
                R.string.auth_pharmacy_text_otp_description_phone_number,
                if (pharmacyPreferences.userPhone != null) pharmacyPreferences.userPhone?.let { getFormattedPhoneNumber(it) } else null
            )
        } else {
            context.getString(
                R.string.auth_pharmacy_text_otp_description_email, pharmacyPreferences.userEmail
            )
        }

    /**
     * Shows the email when one is stored, otherwise the phone number formatted through
     * getFormattedPhoneNumber.
     */
    val loginInfo: String
        get() = if (
            pharmacyPreferences.userEmail.isNullOrEmpty()) {
            getFormattedPhoneNumber(pharmacyPreferences.userPhone.toString())
        } else {
            pharmacyPreferences.userEmail.toString()
        }

    /**
     * An empty number returns an empty string without formatting; any other number is formatted
     * for the "US" region.
     */
    private fun getFormattedPhoneNumber(phoneNumber: String): String {
        return if (phoneNumber.isNullOrEmpty()) {
            ""
        } else {
            StringUtils.formatNumber(phoneNumber, "US")
        }
    }

    fun analyticsTrackErrorAction(
        errorId: String? = null,
        errorMsg: String? = null,
        screen: AnalyticsScreen,
        errorFeature: String,
    ) {
        // The event is sent only while network error tracking is switched off in
        // OktaMfaDataHelper.
        if(!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction(
                "error", screen, mutableMapOf(
                    "sf.errorid" to errorId,
                    "sf.errormessage" to errorMsg,
                    "sf.errorfeature" to errorFeature
                ), true
            )
        }
    }
    /**
     * API call to resend the OTP
     * */
    fun resendOtp() {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            // The token is fetched before the reauthorization call; its return value is not used
            // here.
            tokenRepository.getAccessToken(
                false,
                tokenRepository.oktaMfaPreferences.mfaClientMap
            )
            // The factor follows isEmailExist. A stored email gives "email", otherwise "sms".
            val factorType = if (isEmailExist()) EMAIL else PHONE
            val response =
                reauthorizationRepository.reauthorization(
                    factorType,
                    "",
                    "CIPrimarySendOtp"
                )
            // On success the spinner is hidden and VALID is posted.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                isProgressBarShown = false
                _isValidated.postValue(Response.VALID)
            } else {
                // Analytics fires only when the response carries a non-empty error list. The first
                // entry's code is reported against the email or mobile screen.
                if (response.data?.error != null && (response.data as SendCodeResponse).error?.isNotEmpty() == true) {
                    if (response.data as? SendCodeResponse != null && (response.data as SendCodeResponse).error != null ) {
                        analyticsTrackErrorAction(
                            (response.data as? SendCodeResponse)?.error?.get(
                                0)?.code,
                            context.getString(R.string.auth_CI_analytics_api_otp_fail),
                            if (isEmailExist()) AnalyticsScreen.CUSTOMER_IDENTITY_REAUTHORIZE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_REAUTHORIZE_MOBILE,
                            "household|api-failure")
                    }
                }
                // Every non-success result hides the spinner and posts FAILED, whether or not an
                // analytics event was sent.
                isProgressBarShown = false
                _isValidated.postValue(Response.FAILED)
            }

        }
    }

    enum class Response {
        FAILED, VALID
    }

    /**
     * Forwards a screen-state analytics event, with optional parameters, to OktaMfaDataHelper.
     */
    fun analyticsCall(screen: AnalyticsScreen, params: Map<String, Any?>? = null) {
        OktaMfaDataHelper.trackState(screen, params, true)
    }

    // Whether the user has an email address stored
    fun isEmailExist(): Boolean {
        return !pharmacyPreferences.userEmail.isNullOrEmpty()
    }

    /**
     * create ignores modelClass and always returns an OtpPromptViewModel cast to T.
     */
    class Factory(
        private val context: Context, private val oktaMfaRepository: OktaMfaRepository,
        private val tokenRepository: TokenRepository,
        private val reauthorizationRepository: ReauthorizationRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OtpPromptViewModel(context, oktaMfaRepository, tokenRepository, reauthorizationRepository) as T
        }
    }
}
