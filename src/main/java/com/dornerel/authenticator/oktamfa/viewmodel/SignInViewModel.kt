/*
 * Backs a data-bound sign-in screen: the user's entry sits in emailPhoneEditText, and
 * isPhoneNumber decides whether it is checked as a phone number or as an email. The validation
 * methods set the error fields and saveButtonEnabled. postSignDetails normalizes the entry, hashes
 * it and passes a sign-in request to the repository, returning LiveData for the screen to observe.
 * Title strings are read from resources through context, and the Factory builds the view model
 * from the context and repository.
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
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.SignInRequest
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.utils.SHA256Converter
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import java.util.Locale

class SignInViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository,

    ) : BaseObservableViewModel() {

    @get:Bindable
    var isProgressBarShown: Boolean = false
        set(showLoader) {
            field = showLoader
            // The getter is named isProgressBarShown, so data binding generates the id
            // BR.progressBarShown; bound views refresh only because this is notified.
            notifyPropertyChanged(BR.progressBarShown)
        }

    var emailPhoneEditText = ObservableField("")
    var emailPhoneError = ObservableField<String>()
    var isErrorShown = ObservableField(false)
    /**
     * Always set together with isErrorShown by showErrorMessage and clearErrorMessage, so both are
     * true or both false.
     */
    var emailPhoneStatus = ObservableField(false)
    var isPhoneNumber: ObservableField<Boolean> = ObservableField(false)
    var saveButtonEnabled = ObservableField(false)
    private var testPhoneNumber = "(555) 555-0100"
    var phone = ObservableField("")
    var emailAddress = ObservableField("")

    /**
     * The same instance is passed to every fetchSignInResponse call.
     */
    private val signInLiveData: MutableLiveData<DataWrapper<SignInResponse>> =
        MutableLiveData<DataWrapper<SignInResponse>>()

    @get:Bindable
    val signInTitle: String
        get() = context.getString(R.string.new_sign_in_updated_title)

    @get:Bindable
    val signInSubTitle: String
        get() = context.getString(R.string.new_sign_in_updated_subtitle)

    @get:Bindable
    val newToBanner: String
        get() {
            // If there is no user data or no banner name, an empty name is placed in the string.
            val bannerName = OktaMfaDataHelper.oktaUserData?.bannerName ?: ""
            return context.getString(R.string.new_to_banner, bannerName)
        }

    /* get email validation */
    private fun validateEmailAddress(): Boolean {
        return StringUtils.isValidEmail(emailPhoneEditText.get().toString().trim())
    }

    /**
     * Validates the entered phone number; returns null when it is valid,
     * otherwise false with the error message to show
     */
    fun isValidPhoneNumber(): Pair<Boolean, String>? {
        val number = emailPhoneEditText.get().toString().trim()
        // The three checks run in order and the first one that fails chooses the message; the
        // second and third share the same message.
        return if (!StringUtils.isValidUSANumber(number, 0)) {
            Pair(
                false,
                context.getString(R.string.account_phone_number_error_area_text)
            )
        } else if (!StringUtils.isValidPhoneNumber(number)) {
            Pair(false, context.getString(R.string.account_phone_number_error_text))
        } else if (!StringUtils.isValidPhoneNumberDay(number)) {
            Pair(false, context.getString(R.string.account_phone_number_error_text))
        } else
            null
    }

    /* Validate email/phone */
    fun validateEmailOrPhoneAndShowErrorMessage() {
        if (isPhoneNumber.get() == true) {
            val validePair = isValidPhoneNumber()
            if (validePair != null)
                showErrorMessage(validePair.second)
            else
                clearErrorMessage()
        } else if (!validateEmailAddress() && emailPhoneEditText.get().toString().isNotEmpty()) {
            showErrorMessage(context.getString(R.string.email_error))
        } else if (validateEmailAddress() || emailPhoneEditText.get().toString().isEmpty()) {
            clearErrorMessage()
        }
    }

    /* validate continue button*/
    fun validateContinueButton() {
        saveButtonEnabled.set(
            if (isPhoneNumber.get() == true && isValidPhoneNumber() == null
                || validateEmailAddress()
            )
                true
            else false
        )
    }

    /* reset error on focus change option */
    fun onEmailFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus hides a shown error so the user can edit; losing focus changes nothing
        // here.
        if (hasFocus && isErrorShown.get() == true)
            clearErrorMessage()
    }

    fun showErrorMessage(message: String) {
        isErrorShown.set(true)
        emailPhoneStatus.set(true)
        emailPhoneError.set(message)
    }

    fun clearErrorMessage() {
        isErrorShown.set(false)
        emailPhoneStatus.set(false)
        // Resets to an empty string, not null.
        emailPhoneError.set("")
    }

    /* Custom validation for the test phone number scenario */
    fun launchVerifyYourAccountScenario2(): Boolean {
        return if (isPhoneNumber.get() == true) {
            // Compares the untrimmed text exactly, so the formatting and spaces must match
            // testPhoneNumber.
            testPhoneNumber == emailPhoneEditText.get().toString()
        } else {
            false
        }
    }

    fun postSignDetails(networkConfig: NetworkConfig<Parcelable>?): LiveData<DataWrapper<SignInResponse>> {
        // A valid phone number is sent with its formatting removed; any other entry is trimmed and
        // uppercased with Locale.ROOT, so the result does not depend on the device locale.
        val emailOrPhone = if (isPhoneNumber.get() == true && isValidPhoneNumber() == null) {
            StringUtils.removePhoneNumberFormatting(emailPhoneEditText.get().toString().trim())
        } else {
            emailPhoneEditText.get().toString().trim().uppercase(Locale.ROOT)
        }
        return oktaMfaRepository.fetchSignInResponse(
            signInLiveData,
            SignInRequest(
                emailOrPhone,
                com.dornerel.authenticator.oktamfa.model.Context(
                    OktaMfaDataHelper.androidId.uppercase(Locale.ROOT)
                )
            ),
            SHA256Converter(emailOrPhone).convertToSHA256(),
            networkConfig
        )
    }

    @get:Bindable
    val getTempEmailOrPhone: String
        get() {
            // A phone number takes priority over an email address; blank values are skipped, and
            // "" is returned when both are blank.
            if (!phone.get().isNullOrBlank()) {
                return phone.get() ?: ""
            } else if (!emailAddress.get().isNullOrBlank()) {
                return emailAddress.get() ?: ""
            }
            return ""
        }

    fun analyticsTrackErrorAction(errorId: String? = null, errorMsg: String? = null) {
        // Tracked only when the network-error tracking flag is off.
        if (!OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.trackAction(
                "error",
                AnalyticsScreen.OKTA_MFA_SIGN_IN,
                mutableMapOf(
                    "sf.errorid" to errorId,
                    "sf.errormessage" to errorMsg,
                    "sf.errorfeature" to "sign-in-error"
                )
            )
        }
    }

    // Viewmodel factory object
    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so a SignInViewModel is returned for whatever class is
            // requested.
            return SignInViewModel(context,oktaMfaRepository) as T
        }
    }

}
