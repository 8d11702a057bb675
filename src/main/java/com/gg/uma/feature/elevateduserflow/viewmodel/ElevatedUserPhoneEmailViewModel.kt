/*
 * Backs a form that asks the user for either a phone number or an e-mail address, choosing the
 * phone mode only when the saved phone number in UserPreferences is empty. The label, checkbox
 * texts and heading getters all switch on that one check, and the validation methods write their
 * outcome into the shared error observables through showErrorMessage. The lookup and OTP calls run
 * through doInIo and hand their results to the view by posting DataWrapper values to
 * SingleLiveEvent fields, turning every non-success into a FAILED wrapper. Factory supplies the
 * concrete use cases and the preferences.
 */
package com.gg.uma.feature.elevateduserflow.viewmodel

import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull

class ElevatedUserPhoneEmailViewModel(
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val sendOtpUseCase: PPMobileOtpUseCase,
    private val userPreferences: UserPreferences?
) : BaseViewModel() {
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)
    var phoneOrEmailEditText: ObservableField<String?> = ObservableField("")
    var phoneOrEmailError: ObservableField<String?> = ObservableField()
    var phoneOrEmailErrorShown = ObservableField(false)
    var phoneOrEmailStatus = ObservableField(false)


    /**
     * Phone mode yields the generic form label, e-mail mode the e-mail hint; the value is read
     * again on each access, so it follows the current preferences.
     */
    @get:Bindable
    val phoneOrEmailEditTextLabel: String
        get() = if(checkForIsMobileElevatedFlow()){
            BannerUtils.getString(R.string.form_edit_text_label)
        }else{
            BannerUtils.getString(R.string.profile_completion_email_hint)
        }

    // A user without a saved phone number is asked for a phone number instead of an e-mail
    @Bindable
    private fun isPhoneNumberEmpty(): Boolean = userPreferences?.phoneNumber?.isEmpty() == true

    /**
     * Null preferences or a null phone number make this false, so such users get the e-mail
     * variant of every text.
     */
    fun checkForIsMobileElevatedFlow(): Boolean {
        return isPhoneNumberEmpty()
    }

    companion object {        
        val TAG = "ElevatedUserPhoneEmailViewModel"
    }

    @get:Bindable
    val marketCommunicationCheckboxText: String
        get() = if(checkForIsMobileElevatedFlow()) BannerUtils.getString(R.string.elevated_user_phone_checkbox_message) else BannerUtils.getString(R.string.elevated_user_email_checkbox_message)

    @get:Bindable
    val marketCommunicationConsentDescText: String
         get() = if(checkForIsMobileElevatedFlow()) BannerUtils.getString(com.dornerel.andztp.R.string.auth_sms_signup_checkbox_sub_description) else BannerUtils.getString(R.string.elevated_user_email_learn_more_detail)

    @get:Bindable
    val marketCommunicationConsentText: String
        get() = BannerUtils.getString(R.string.elevated_user_email_sub_consent)

    /**
     * Fixed limits offered to the layout; nothing in this class trims phoneOrEmailEditText to
     * them.
     */
    val maxLengthForEmailEditText: Int = 40

    val maxLengthForPhoneEditText: Int = 14


    /**
     * Because && binds tighter than ||, this is true when the input is a valid e-mail and no
     * e-mail is saved, or when the phone check returns null and no phone is saved; null
     * preferences give false.
     */
    fun validateSaveButton(): Boolean {
        return userPreferences?.let {
            (validateEmailAddress() && it.email.isEmpty()
                    || isValidPhoneNumber().isNull() && it.phoneNumber.isEmpty())

        } ?: false

    }

    private fun validateEmailAddress(): Boolean {
        return StringUtils.isValidEmail(phoneOrEmailEditText.get().toString().trim())
    }

    /**
     * The e-mail check runs first, so with no saved e-mail an invalid e-mail message wins even in
     * phone mode; with null preferences an empty error is shown, which still sets both error
     * flags.
     */
    fun validateEmailOrPhoneAndShowErrorMessage() {
        userPreferences?.let {
            if (!validateEmailAddress() && it.email.isEmpty()) {
                showErrorMessage(BannerUtils.getString(com.dornerel.andztp.R.string.email_error))
            } else if (checkForIsMobileElevatedFlow()) {
                // A null pair counts as a valid number; a non-null pair carries the message to
                // display in second.
                val validPhoneNumber: Pair<Boolean, String>? = isValidPhoneNumber()
                if (validPhoneNumber != null) {
                    showErrorMessage(validPhoneNumber.second)
                }
            }
        } ?: showErrorMessage("")

    }

    /**
     * Reads the raw text field, so the result reflects whatever is bound at call time, with no
     * trimming here, unlike validateEmailAddress.
     */
    fun isValidPhoneNumber(): Pair<Boolean, String>? = phoneOrEmailEditText.get().toString().isValidPhoneNumber()

    /**
     * Each Factory builds one pair of use cases when it is constructed and passes that same pair
     * to every ViewModel its create call returns.
     */
    class Factory(private var userPreferences: UserPreferences?) : ViewModelProvider.NewInstanceFactory() {

        private val searchEmailPhoneUseCaseImpl =
            SearchEmailPhoneUseCaseImpl(SearchEmailPhoneRepositoryImpl())

        private val sendOtpUseCaseImpl = PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store"))

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ElevatedUserPhoneEmailViewModel(
                searchEmailPhoneUseCase = searchEmailPhoneUseCaseImpl,
                sendOtpUseCase = sendOtpUseCaseImpl, userPreferences = userPreferences
            ) as T
        }

    }

    private val _emailSearchApiResponseV2: SingleLiveEvent<DataWrapper<CustomerEmailSearchResponseV2>> =
        SingleLiveEvent()

    val emailSearchApiResponseV2: SingleLiveEvent<DataWrapper<CustomerEmailSearchResponseV2>>
        get() = _emailSearchApiResponseV2

    private val _sendEmailOtpApiResponse: SingleLiveEvent<DataWrapper<Any>> =
        SingleLiveEvent()

    val sendEmailOtpApiResponse: SingleLiveEvent<DataWrapper<Any>>
        get() = _sendEmailOtpApiResponse

    /**
     * A success result is posted unchanged; any other status is replaced by a wrapper with null
     * data, keeping the message and error code but defaulting them to empty strings.
     */
    fun callApiForEmailSearch(request : CustomerEmailSearchRequest) {
        doInIo {
            val result = searchEmailPhoneUseCase.fetchEmailSearchV2(request)
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                _emailSearchApiResponseV2.postValue(result)
            } else {
                _emailSearchApiResponseV2.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        result.message.orEmpty(),
                        result.errorCode.orEmpty()
                    )
                )
            }
        }
    }

    fun callApiForSendEmailOtp(emailOtpRequest: EmailOtpRequest, safeCustUuID: String, factorType: String) {
        doInIo {
            val result = sendOtpUseCase.fetchEmailOtp(emailOtpRequest, safeCustUuID, factorType)
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                // A success with null data posts nothing, so observers receive no event for that
                // call.
                result.data?.let { otpResponse ->
                    _sendEmailOtpApiResponse.postValue(DataWrapper(otpResponse, DataWrapper.STATUS.SUCCESS))
                }
            } else {
                // Failures are rebuilt like in callApiForEmailSearch, so observers only ever see
                // SUCCESS with data or FAILED with null data.
                _sendEmailOtpApiResponse.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        result.message.orEmpty(),
                        result.errorCode.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Sets both error flags before the text; a null message is stored as an empty string, so the
     * error state can be on with blank text.
     */
    fun showErrorMessage(message: String?) {
        phoneOrEmailErrorShown.set(true)
        phoneOrEmailStatus.set(true)
        phoneOrEmailError.set(message ?: "")
    }

    /**
     * Exact inverse of showErrorMessage, resetting both flags and the text.
     */
    fun clearErrorMessage() {
        phoneOrEmailErrorShown.set(false)
        phoneOrEmailStatus.set(false)
        phoneOrEmailError.set("")
    }

    fun hideProgressView() {
        isProgressBarShown.set(false)
    }

    fun showProgressView() {
        isProgressBarShown.set(true)
    }

    /**
     * Branch order matters: with isAdobeTargetCExp true the phone check picks between the two
     * no-points titles, and only when it is false do the plain phone and e-mail titles apply. For
     * example, false with an empty saved phone number gives the phone title.
     */
    fun getHeadingOnBasisOfMboxValue(isAdobeTargetCExp: Boolean): String =
        when {
            isAdobeTargetCExp && checkForIsMobileElevatedFlow() == true ->
                BannerUtils.getString(R.string.elevated_user_no_points_title, BannerUtils.getString(R.string.up_phone_number))
            isAdobeTargetCExp ->
                BannerUtils.getString(R.string.elevated_user_no_points_title, BannerUtils.getString(R.string.email_header))
            checkForIsMobileElevatedFlow() == true ->
                BannerUtils.getString(R.string.elevated_user_phone_title)
            else ->
                BannerUtils.getString(R.string.elevated_user_email_title)
        }
}
