/*
 * Backs the create-account screen, where one text field takes either an email address or a phone
 * number, chosen by isPhoneNumber. Validation methods read that field and push results into
 * observable fields for the error text, error state and continue button. When the user continues,
 * callCreateAccountAPI normalizes the entry, builds a sign-up request with the device id and any
 * stored referral, and hands it to the repository with a SHA-256 hash of the entry. The repository
 * receives a LiveData owned by this view model, and its result is returned to the caller to
 * observe.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.authenticator.oktamfa.model.SignInRequest
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.utils.SHA256Converter
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class CreateAccountViewModel(
    val context: Context,
    var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel() {

    /**
     * Holds the raw entry for both modes; every read wraps it in a string template, so a null
     * value would become the text "null".
     */
    var phoneNumberEditText = ObservableField("")
    var phoneNumberError = ObservableField<String>()
    var isErrorShown = ObservableField(false)
    var phoneNumberStatus = ObservableField(false)
    var continueButtonEnabled = ObservableField(false)
    var isPhoneNumber = ObservableField(false)
    /**
     * The same instance is passed to the repository on every sign-up call.
     */
    private val signUpLiveData = MutableLiveData<DataWrapper<SignInResponse>>()
    var isProgressBarShown = ObservableField(false)

    @get:Bindable
    val title: String
        get() = context.getString(R.string.new_sign_up_updated_title)

    @get:Bindable
    val subTitle: String
        get() = context.getString(R.string.new_sign_up_updated_subtitle)

    private fun validateEmailAddress(): Boolean {
        return StringUtils.isValidEmail("${phoneNumberEditText.get()}".trim())
    }

    // Returns null when the number is valid, otherwise the error to show
    fun isValidPhoneNumber(): Pair<Boolean, String>? {
        var phoneNumber: String = "${phoneNumberEditText.get()}".trim()
        if (phoneNumber.isNotEmpty()) {
            phoneNumber = StringUtils.getUnformattedPhoneNumber(phoneNumber)
        }
        // Checks run in order and the first failure wins: area-code or format problems get their
        // own message, while the other two failures share the generic one.
        return when {
            !StringUtils.isValidUSANumber(phoneNumber, 0) || !StringUtils.isValidUSPhoneNumberFormat(phoneNumber) -> Pair(
                false,
                context.getString(R.string.account_phone_number_error_area_text)
            )
            !StringUtils.isValidPhoneNumber(phoneNumber) -> Pair(
                false,
                context.getString(R.string.account_phone_number_error_text)
            )
            !StringUtils.isValidPhoneNumberDay(phoneNumber) -> Pair(
                false,
                context.getString(R.string.account_phone_number_error_text)
            )
            else -> {
                null
            }
        }
    }

    fun validatePhoneNumberAndShowErrorMessage() {
        if (isPhoneNumber.get() == true) {
            val errorOption = isValidPhoneNumber()
            if (errorOption != null)
                showErrorMessage(errorOption.second)
            else
                clearErrorMessage()
        } else {
            // An empty field is not an error in email mode; the message appears only once
            // something has been typed and fails email validation.
            if (!validateEmailAddress() && "${phoneNumberEditText.get()}".length > 0) {
                val errorMsg = context.getString(R.string.email_error)
                showErrorMessage(errorMsg)
            } else if (validateEmailAddress() || "${phoneNumberEditText.get()}".isEmpty()) {
                clearErrorMessage()
            }
        }
    }

    fun validateContinueButton() {
        // The email check is not tied to mode, so a valid email enables the button even while
        // isPhoneNumber is true.
        if ((isPhoneNumber.get() == true && isValidPhoneNumber() == null) || validateEmailAddress()) {
            continueButtonEnabled.set(true)
        } else {
            continueButtonEnabled.set(false)
        }
    }

    fun onPhoneNumberFocusChange(view: View?, hasFocus: Boolean) {
        // Clears a shown error when the field regains focus, so the message stays only until the
        // user returns to edit.
        if (hasFocus && isErrorShown.get() == true) {
            clearErrorMessage()
        }
    }

    fun showErrorMessage(message: String) {
        isErrorShown.set(true)
        phoneNumberStatus.set(true)
        phoneNumberError.set(message)
    }

    fun clearErrorMessage() {
        isErrorShown.set(false)
        phoneNumberStatus.set(false)
        phoneNumberError.set("")
    }

    fun callCreateAccountAPI(networkConfig: NetworkConfig<Parcelable>?): LiveData<DataWrapper<SignInResponse>> {
        val emailOrNumber: String = if (isPhoneNumber.get() == true && isValidPhoneNumber() == null) {
            StringUtils.removePhoneNumberFormatting("${phoneNumberEditText.get()}".trim())
        } else {
            "${phoneNumberEditText.get()}".trim().uppercase()
        }
        val referralRequest: ReferralRequest? = OktaMfaDataHelper.referralRequest
        // This local shadows the context property and is the request model's Context, built from
        // the upper-cased device id.
        val context = com.dornerel.authenticator.oktamfa.model.Context(OktaMfaDataHelper.androidId.uppercase())
        val signInRequest = SignInRequest(
            context = context,
            destination = emailOrNumber,
            referral = referralRequest
        )
        return signInRequest.let {
            // The hash is computed from the same normalized destination sent in the request, so
            // both stay consistent.
            oktaMfaRepository.fetchV1SignUpResponse(
                signUpLiveData,
                it,
                SHA256Converter(emailOrNumber).convertToSHA256(),
                networkConfig
            )
        }
    }

    fun analyticsTrackErrorAction(errorId: String? = null, errorMsg: String? = null) {
        // Sends the error event only while isNetworkErrorTrackingAIEnabled is false; otherwise
        // nothing is tracked here.
        if(!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled){
            OktaMfaDataHelper.trackAction(
                "error",
                AnalyticsScreen.OKTA_MFA_CREATE_ACCOUNT,
                mutableMapOf(
                    "sf.errorid" to errorId,
                    "sf.errormessage" to errorMsg,
                    "sf.errorfeature" to "create-account-error"
                )
            )
        }
    }

    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model, so the unchecked cast holds only
         * when the provider asks for CreateAccountViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreateAccountViewModel(context, oktaMfaRepository) as T
        }
    }
}
