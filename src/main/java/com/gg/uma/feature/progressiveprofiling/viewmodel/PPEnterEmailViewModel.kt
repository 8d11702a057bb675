/*
 * Backs a profile-completion screen whose single text field collects either an email address or a
 * mobile number; which one depends on the stored user preferences and on flags read from the base
 * fragment's companion. Bindable getters choose the header, description and label text.
 * validateSaveButton and validateEmailOrPhoneAndShowErrorMessage drive the save button and the
 * inline error. A save click reports analytics, checks the network and then runs a phone or email
 * search on an IO coroutine. Search results lead to an associated-account navigation, an OTP
 * request or a direct update through AccountRepository. All outcomes reach observers through
 * LiveData and SingleLiveEvent fields filled with postValue, because they are produced off the
 * main thread.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import android.app.Application
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhonesEmailSearch
import com.gg.uma.feature.progressiveprofiling.model.Customers
import com.gg.uma.feature.progressiveprofiling.model.CustomersList
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailsList
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isEmailVerificationFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isFromNewSignUpFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isFromRecycledFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.passPointsAllocationHeader
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper as RepositoryDataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null userPreferences makes every flag getter return false and disables saving, so the screen
 * then acts as if no flow applies.
 */
class PPEnterEmailViewModel(
    private var context: Application,
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val ppMobileOtpUseCase: PPMobileOtpUseCase,
    private val userPreferences: UserPreferences?
) : BaseViewModel(), OnClick<Any> {

    /**
     * Set to true at the start of every search, OTP request and update; the email OTP path is the
     * only place here that sets it back to false.
     */
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)

    /**
     * Holds the raw field text for both flows, so in mobile flows it carries the phone number
     * despite its name.
     */
    var emailEditText = ObservableField<String>("")

    /**
     * emailError, isEmailErrorShown and emailStatus are always changed together by
     * showErrorMessage and clearErrorMessage.
     */
    var emailError = ObservableField<String>()
    var isEmailErrorShown: ObservableField<Boolean> = ObservableField(false)
    var emailStatus: ObservableField<Boolean> = ObservableField(false)
    var saveButtonEnabled: ObservableField<Boolean> = ObservableField(false)
    /**
     * Filled by AccountRepository.updatePrimaryPhoneNumber when the mobile flow saves a number.
     */
    var _updatePhoneNumberObservable: MutableLiveData<RepositoryDataWrapper<Any>> = MutableLiveData()

    /**
     * Created directly rather than passed in through Factory, so it cannot be swapped from
     * outside.
     */
    private var accountRepository: AccountRepository = AccountRepository()

    val updatePhoneNumberObservable: LiveData<RepositoryDataWrapper<Any>>
        get() = _updatePhoneNumberObservable

    /**
     * Posted as Pair(true, value) when a search matches an existing account: the value is the
     * linked phone for an email search or the linked email for a phone search, and "" when the
     * match has none.
     */
    val _navigateToEmailDetailsLiveData = MutableLiveData<Pair<Boolean, String>>()
    val navigateToEmailDetailsLiveData: LiveData<Pair<Boolean, String>>
        get() = _navigateToEmailDetailsLiveData

    /**
     * Shared by the SMS and email OTP requests; both post the OTP response with true.
     */
    val _navigateToVerifyOtpLiveData = MutableLiveData<Pair<Boolean, PPMobileOtpResponse>>()
    val navigateToVerifyOtpLiveData: LiveData<Pair<Boolean, PPMobileOtpResponse>>
        get() = _navigateToVerifyOtpLiveData

    /**
     * Carries general error dialogs (offline, service problem), with the message as the third
     * argument and the title as the fourth.
     */
    var _isErrorMsg: SingleLiveEvent<DataWrapper<Any>> = SingleLiveEvent()
    val isErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isErrorMsg

    /**
     * Carries OTP and email-search failures; only email OTP failures add the IS_EMAIL_OTP marker
     * as a fifth argument.
     */
    var _isOTPErrorMsg: SingleLiveEvent<DataWrapper<Any>> = SingleLiveEvent()
    val isOTPErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isOTPErrorMsg

    /**
     * Filled by AccountRepository.ucaEmailUpdateSync when the email flow saves an address.
     */
    var _observableUpdateEmail: MutableLiveData<RepositoryDataWrapper<String>> = MutableLiveData()
    val observableUpdateEmail: LiveData<RepositoryDataWrapper<String>>
        get() = _observableUpdateEmail

    /**
     * Field length limits exposed for the layout to bind, one for each flow.
     */
    val maxLengthForEmailEditText = 40
    val maxLengthForPhoneEditText = 14

    /**
     * Picks the field label from checkForIsMobileProgressiveFlow, so the recycled-number flow also
     * gets the mobile label.
     */
    @get:Bindable
    val formEditTextLabel: String
        get() = if (checkForIsMobileProgressiveFlow()) BannerUtils.getString(R.string.form_edit_text_label)
        else BannerUtils.getString(R.string.form_edit_text_label_email)

    /**
     * True only when preferences exist and the stored phone number is empty.
     */
    @get:Bindable
    val isPhoneNumberEmpty: Boolean
        get() = userPreferences != null && userPreferences.phoneNumber.isEmpty()

    /**
     * True only when preferences exist and the stored email is empty.
     */
    @get:Bindable
    val isEmailProgressiveProfile: Boolean
        get() = userPreferences != null && userPreferences.email.isEmpty()

    /**
     * The order of checks decides the header: in the sign-up flow with both values empty, the
     * email header wins; outside sign-up with both empty, isPhoneNumberEmpty comes first, so the
     * mobile header wins. The result is "" when no flag holds.
     */
    @get:Bindable
    val titleTextView: String
        get() {
            return if (isNewSignUpFlowForEmail) {
                String.format(
                    BannerUtils.getString(
                        R.string.add_your_header,
                        BannerUtils.getString(R.string.txt_email_address)
                    )
                )
            } else if (isNewSignUpFlowForMobile) {
                String.format(
                    BannerUtils.getString(
                        R.string.add_your_header,
                        BannerUtils.getString(R.string.mobile_number_header)
                    )
                )
            } else if (isPhoneNumberEmpty) {
                String.format(
                    BannerUtils.getString(
                        R.string.add_your_header,
                        BannerUtils.getString(R.string.mobile_number_header)
                    )
                )
            } else if (isEmailProgressiveProfile) {
                String.format(
                    BannerUtils.getString(
                        R.string.add_your_header,
                        BannerUtils.getString(R.string.txt_email_address)
                    )
                )
            } else if (isRecycledPhoneNumberFlow) {
                // The recycled-number flow uses a fixed verification text instead of the "add
                // your" template.
                BannerUtils.getString(R.string.pp_verify_number_txt)
            } else {
                ""
            }
        }

    /**
     * Empty unless the fragment's points-allocation flag is set; the email title is used when the
     * stored email is empty, otherwise the phone title.
     */
    @get:Bindable
    val pointsAllocationTitle: String
        get() {
            if (passPointsAllocationHeader){
                return BannerUtils.getString(
                    if (isEmailProgressiveProfile) R.string.elevated_user_email_title
                    else R.string.elevated_user_phone_title
                )
            } else {
                return ""
            }
        }

    /**
     * Same choice as the title: the email subtitle when the stored email is empty, otherwise the
     * general profile-completion subtitle.
     */
    @get:Bindable
    val pointsAllocationSubTitle: String
        get() {
            if (passPointsAllocationHeader) {
                return BannerUtils.getString(
                    if (isEmailProgressiveProfile) R.string.elevated_user_email_subtitle
                    else R.string.profile_completion_header_sub_title
                )
            } else {
                return ""
            }
        }

    @get:Bindable
    val showPointsAllocationText: Boolean
        get() = passPointsAllocationHeader

    /**
     * Checks the same flags in the same order as titleTextView, so header and description always
     * describe the same flow.
     */
    @get:Bindable
    val descriptionTextView: String
        get() {
            return if (isNewSignUpFlowForEmail) {
                BannerUtils.getString(R.string.des_add_email_flow)
            } else if (isNewSignUpFlowForMobile) {
                BannerUtils.getString(R.string.des_add_mobile_flow)
            } else if (isPhoneNumberEmpty) {
                BannerUtils.getString(R.string.des_add_mobile_flow)
            } else if (isEmailProgressiveProfile) {
                BannerUtils.getString(R.string.des_add_email_flow)
            } else if (isRecycledPhoneNumberFlow) {
                BannerUtils.getString(R.string.pp_recycled_phone_login_desc)
            } else {
                ""
            }
        }

    /**
     * Requires an empty stored phone and the new sign-up flag, so it can only be true when
     * isPhoneNumberEmpty is also true.
     */
    @get:Bindable
    val isNewSignUpFlowForMobile: Boolean
        get() = userPreferences != null && userPreferences.phoneNumber.isEmpty() && isFromNewSignUpFlow

    @get:Bindable
    val isNewSignUpFlowForEmail: Boolean
        get() = userPreferences != null && userPreferences.email.isEmpty() && isFromNewSignUpFlow

    /**
     * The recycled flow applies only when a phone number is already stored and the recycled flag
     * is set.
     */
    @get:Bindable
    val isRecycledPhoneNumberFlow: Boolean
        get() = userPreferences != null && userPreferences.phoneNumber.isNotEmpty() && isFromRecycledFlow

    /**
     * Checking for if is Mobile number progressive flow
     */
    fun checkForIsMobileProgressiveFlow(): Boolean {
        // Because isNewSignUpFlowForMobile implies isPhoneNumberEmpty, this reduces to "stored
        // phone empty or recycled flow"; for example, a stored phone of "" gives true whatever the
        // sign-up flag is.
        return isPhoneNumberEmpty || isNewSignUpFlowForMobile || isRecycledPhoneNumberFlow
    }

    /**
     * Builds the use cases once for each factory, so every view model this factory creates shares
     * the same instances; modelClass is ignored and the result is cast.
     */
    class Factory(
        private var appContext: Application,
        private var userPreferences: UserPreferences?
    ) : ViewModelProvider.NewInstanceFactory() {
        private val searchEmailPhoneUseCaseImpl = SearchEmailPhoneUseCaseImpl(SearchEmailPhoneRepositoryImpl())
        private val ppMobileOtpUseCaseImpl = PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl())

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PPEnterEmailViewModel(
                appContext,
                searchEmailPhoneUseCaseImpl,
                ppMobileOtpUseCaseImpl,
                userPreferences
            ) as T
        }
    }

    /**
     * Steps on save: report analytics, clear the old error, then search or request an OTP only
     * when the network is available; otherwise show the network error dialog.
     */
    override fun onClick(view: View, dataModel: Any?) {
        // analytics tracking
        if (isFromNewSignUpFlow) {
            // In the sign-up flow the link value follows the mobile flag; any other case is
            // reported as the email save.
            AnalyticsReporter.reportAction(
                AnalyticsAction.ADD_ACCOUNT_MODAL_CLICKS,
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_LINK,
                    if (isNewSignUpFlowForMobile) "account-add-phone|save" else "account-add-email|save"
                )
            )
        } else {
            // Outside sign-up the action type follows isPhoneNumberEmpty, so the recycled-number
            // flow is reported as the email save.
            AnalyticsReporter.reportAction(
                AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
                AnalyticsReporter.mapWith(
                    DataKeys.PP_ACTION_TYPE,
                    if (isPhoneNumberEmpty) "progressive-profile:enter-mobile|save" else "progressive-profile:enter-email|save"
                )
            )
        }

        // Clears the error first so a message from an earlier attempt does not stay while the new
        // request runs.
        clearErrorMessage()
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (checkForIsMobileProgressiveFlow()) {
                // recycled phone flow with the same number entered: request the OTP directly
                if (isRecycledPhoneNumberFlow && getPhoneNumber() == this@PPEnterEmailViewModel.emailEditText.get().toString()) {
                    // requestForPPMobileOtp is a suspend function, so it needs a coroutine here.
                    doInIo {
                        // request for OTP
                        requestForPPMobileOtp(this@PPEnterEmailViewModel.emailEditText.get().toString())
                    }
                } else {
                    fetchPhoneSearchResult()
                }
            } else {
                fetchEmailSearchResult()
            }
        } else {
            // When offline, no request is sent; the general error channel receives the network
            // title and message.
            _isErrorMsg.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    BannerUtils.getString(R.string.pp_network_error_message),
                    BannerUtils.getString(R.string.pp_network_error_title)
                )
            )
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    fun validateSaveButton() {
        if (userPreferences != null) {
            saveButtonEnabled.set(
                ((validateEmailAddress() && (userPreferences.email.isEmpty()))
                        || (isValidPhoneNumber().isNull() && userPreferences.phoneNumber.isEmpty())
                        ||
                        (isValidPhoneNumber().isNull() && userPreferences.phoneNumber.isNotEmpty() && isRecycledPhoneNumberFlow)
                        )
            )
        } else {
            saveButtonEnabled.set(false)
        }
    }

    /**
     * This method is to validate the email address
     */
    private fun validateEmailAddress(): Boolean {
        return StringUtils.isValidEmail(this.emailEditText.get().toString().trim())
    }

    /**
     * Validating email or phone number and show error message
     */
    fun validateEmailOrPhoneAndShowErrorMessage() {
        // The email check runs first whenever the stored email is empty; the phone message is only
        // reached when that check passes or an email is already stored.
        if (userPreferences != null) {
            if ((!validateEmailAddress() && userPreferences.email.isEmpty())) {
                showErrorMessage(BannerUtils.getString(com.dornerel.andztp.R.string.email_error))
            } else if (checkForIsMobileProgressiveFlow()) {
                // A non-null pair means the number failed validation, and its second value is
                // shown as the error; a null pair leaves the error state as it is.
                val phoneNumberValidationStatus: Pair<Boolean, String?>? = isValidPhoneNumber()
                if (phoneNumberValidationStatus != null) {
                    phoneNumberValidationStatus.apply {
                        showErrorMessage(this.second)
                    }
                }
            }
        } else {
            // Without preferences the error area is shown with empty text.
            showErrorMessage("")
        }
    }

    /**
     * Search for the email details
     */
    fun fetchEmailSearchResult() {
        // The text is read before launching, so edits made while the request runs do not change
        // the searched address.
        isProgressBarShown.set(true)
        val emailAddress = this.emailEditText.get().toString()
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                searchEmailPhoneUseCase.fetchEmailSearchV2(CustomerEmailSearchRequest(emailAddress))
            // Runs on the IO dispatcher, which is why every outcome inside is posted rather than
            // set.
            validateEmailSearchV5(result, emailAddress)
        }
    }

    /**
     * Shows the API error message based on the type of error
     */
    fun showApiErrorMsg(
        title: String = BannerUtils.getString(R.string.pp_service_problem_title),
        msg: String = BannerUtils.getString(R.string.pp_service_problem_message)
    ) {
        // Defaults give the generic service-problem title and message; the phone search overrides
        // both.
        _isErrorMsg.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                msg, title
            )
        )
    }

    /**
     * This method will display the error message based on the validation
     */
    fun showErrorMessage(message: String?) {
        isEmailErrorShown.set(true)
        emailStatus.set(true)
        // A null message becomes "" so the bound error text is never null.
        emailError.set(message ?: "")
    }

    /**
     * This method will clear the error message on validation failed
     */
    fun clearErrorMessage() {
        isEmailErrorShown.set(false)
        emailStatus.set(false)
        emailError.set("")
    }

    /**
     * A stored number containing "(" is returned as it is; any other stored value goes through
     * formatPhoneNumber. The result is "" without preferences.
     */
    fun getPhoneNumber(): String {
        if (userPreferences != null) {
            if (userPreferences.phoneNumber.isNotEmpty() && userPreferences.phoneNumber.contains("(")) {
                return userPreferences.phoneNumber
            }
            val phNum = userPreferences.phoneNumber
            return com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(phNum)
        }
        return ""
    }

    fun getEmail(): String {
        return if (userPreferences != null) {
            if (userPreferences.email != null) userPreferences.email else ""
        } else ""
    }

    /**
     * Posting the email or phone number for update to respective modules
     *
     * @param emailPhoneNo - email or phone No updated
     */
    fun postEmailOrPhoneUpdate(emailPhoneNo: String) {
        // Chooses the repository call with the same mobile-flow test as the rest of the class, so
        // the field text is saved as an email only outside the mobile flows.
        isProgressBarShown.set(true)
        if (!checkForIsMobileProgressiveFlow()) {
            accountRepository.ucaEmailUpdateSync(_observableUpdateEmail, emailPhoneNo)
        } else {
            // Only digits are sent, so formatting characters typed in the field do not reach the
            // update.
            accountRepository.updatePrimaryPhoneNumber(
                _updatePhoneNumberObservable,
                phoneNumber = com.dornerel.mcommerce.android.util.StringUtils.getNumbersOnlyFromPhoneNumber(emailPhoneNo)
            )
        }
    }

    /**
     *
     * This method is to validate the phone number
     */
    fun isValidPhoneNumber(): Pair<Boolean, String>? = this@PPEnterEmailViewModel.emailEditText.get().toString().isValidPhoneNumber()

    /**
     * Search for the phone number details
     */
    fun fetchPhoneSearchResult() {
        // Searches for accounts linked to the entered number; if none is found, it moves straight
        // on to the SMS OTP in the same coroutine.
        isProgressBarShown.set(true)
        val phoneNumber = this@PPEnterEmailViewModel.emailEditText.get().toString()
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                searchEmailPhoneUseCase.fetchPhoneNoSearch(
                    CustomerPhoneNoSearchRequest(
                        com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(phoneNumber)
                    )
                )
            when (result.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    val data = result.data
                    if (data != null) {
                        // Only the first customer is examined; its first email becomes the
                        // navigation value.
                        if (data.customers.size != 0) {
                            if ((data.customers[0] as CustomersList).emails.size > 0 && (data.customers[0] as CustomersList).emails.isNotEmpty()) {
                                val emailObj = data.customers[0] as CustomersList
                                val email =
                                    (emailObj.emails[0] as EmailsList).text.toString()
                                _navigateToEmailDetailsLiveData.postValue(Pair(true, email))
                                logDebug(
                                    TAG,
                                    "PP_PHONE_SEARCH_ASSOCIATED_ACCOUNT",
                                    true
                                )
                            } else if ((data.customers[0] as CustomersList).emails.size == 0) {
                                // A matched customer with no emails still navigates, with an empty
                                // value.
                                _navigateToEmailDetailsLiveData.postValue(Pair(true, ""))
                            }
                        } else if (data.customers.size == 0) {
                            // if there is no associated data, request for Mobile OTP
                            requestForPPMobileOtp(phoneNumber = phoneNumber)
                            logDebug(
                                TAG,
                                "PP_PHONE_SEARCH_SUCCESS",
                                true
                            )
                        }
                    }
                }
                DataWrapper.STATUS.FAILED -> {
                    // Uses the technical-difficulties title with the server message, or the
                    // generic service message when none is given.
                    showApiErrorMsg(
                        title = BannerUtils.getString(R.string.txt_technical_difficulties),
                        msg = if (result.message.isNullOrEmpty()) BannerUtils.getString(R.string.pp_service_problem_message) else result.message.toString()
                    )
                    logError(
                        TAG,
                        "PP_PHONE_SEARCH_FAILD:  ${result.errorCode ?: ""} error string: ${result.message ?: ""}",
                        true
                    )
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * request for Mobile OTP
     */
    suspend fun requestForPPMobileOtp(phoneNumber: String) {
        // Only turns the progress bar on if it is off, because the phone search has already turned
        // it on before calling here.
        if (isProgressBarShown.get() == false) {
            isProgressBarShown.set(true)
        }
        // Sends the unformatted number with the customer id (or "" when unknown) and the "sms"
        // factor type.
        val result =
            ppMobileOtpUseCase.fetchMobileOtp(
                CustomerPhoneNoSearchRequest(com.dornerel.mcommerce.android.util.StringUtils.getUnformattedPhoneNumber(phoneNumber)),
                userPreferences?.safeCustUuID ?: "",
                PP_MOBILE_FACTOR_TYPE
            )
        when (result.status) {
            DataWrapper.STATUS.SUCCESS -> {
                val data = result.data
                // Posts only when the data really is a PPMobileOtpResponse, so the navigation pair
                // keeps its declared type.
                if (data is PPMobileOtpResponse) {
                    _navigateToVerifyOtpLiveData.postValue(Pair(true, data))
                }
            }
            DataWrapper.STATUS.FAILED -> {
                // Carries the server message and error code without the IS_EMAIL_OTP marker, which
                // lets observers tell an SMS failure from an email failure.
                _isOTPErrorMsg.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        result.message ?: "",
                        result.errorCode ?: "",
                    )
                )
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * For search Request Version 5
     */
    private fun validateEmailSearchV5(
        result: DataWrapper<CustomerEmailSearchResponseV2>,
        emailAddress: String
    ) {
        // An email with no linked customer is either verified by OTP (when the email-verification
        // flag is set) or saved directly. A linked customer leads to navigation with its first
        // phone number, or with "" when it has no phones.
        when (result.status) {
            DataWrapper.STATUS.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    data.customers?.apply {
                        if (this.size == 0) {
                            if (isEmailVerificationFlow) {
                                requestForEmailOtp(emailAddress)
                            } else {
                                postEmailOrPhoneUpdate(emailAddress)
                            }
                            logDebug(
                                TAG,
                                "PP_EMAIL_SEARCH_SUCCESS",
                                true
                            )
                        } else if ((this[0] as Customers).phones.size > 0 && ((this[0] as Customers).phones[0] as CustomerPhonesEmailSearch).number.isNotNullOrEmpty()) {
                            val phone = ((this[0] as Customers).phones[0] as CustomerPhonesEmailSearch).number
                            _navigateToEmailDetailsLiveData.postValue(Pair(true, phone.toString()))
                            logDebug(
                                TAG,
                                "PP_EMAIL_SEARCH_ASSOCIATED_ACCOUNT",
                                true
                            )
                        } else if ((this[0] as Customers).phones.size == 0) {
                            _navigateToEmailDetailsLiveData.postValue(Pair(true, ""))
                        }
                    }
                }
            }

            DataWrapper.STATUS.FAILED -> {
                // Email search failures go to the OTP error channel, not to the general dialog
                // used by the phone search.
                _isOTPErrorMsg.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        result.message ?: "",
                        result.errorCode ?: ""
                    )
                )
                logError(
                    TAG,
                    "PP_EMAIL_SEARCH_FAILD:  ${result.errorCode ?: ""} error string: ${result.message ?: ""}",
                    true
                )
            }
            else -> {}
        }
    }

    /**
     * request for EMAIL OTP
     */
    fun requestForEmailOtp() {
        // Public entry point that takes the current field text as the address.
        requestForEmailOtp(emailEditText.get().toString())
    }

    private fun requestForEmailOtp(emailAddress: String) {
        // Uses the global application context rather than the constructor's; if that context is
        // null, nothing is requested and nothing is posted.
        val context = Settings.GetSingltone().appContext
        context?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (isProgressBarShown.get() == false) {
                    isProgressBarShown.set(true)
                }
                doInIo {
                    val result = ppMobileOtpUseCase.fetchEmailOtp(
                        EmailOtpRequest(emailAddress),
                        userPreferences?.safeCustUuID ?: "",
                        Constants.EMAIL_FACTOR_TYPE
                    )
                    // Hides the progress bar before checking the status, so it is off on success,
                    // on failure and on any other status.
                    isProgressBarShown.set(false)
                    when (result.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            val data = result.data
                            if (data != null) {
                                _navigateToVerifyOtpLiveData.postValue(Pair(true, data))
                            }
                        }

                        DataWrapper.STATUS.FAILED -> {
                            // The fifth argument marks the failure as coming from the email OTP.
                            _isOTPErrorMsg.postValue(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    result.message ?: "",
                                    result.errorCode ?: "",
                                    IS_EMAIL_OTP
                                )
                            )
                        }

                        else -> {
                            //Do nothing
                        }
                    }
                }
            } else {
                // Offline email OTP attempts also go to the OTP error channel, carrying the
                // network title and message and the email marker.
                _isOTPErrorMsg.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        BannerUtils.getString(R.string.pp_network_error_message),
                        BannerUtils.getString(R.string.pp_network_error_title),
                        IS_EMAIL_OTP
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Factor type sent with SMS OTP requests.
         */
        const val PP_MOBILE_FACTOR_TYPE: String = "sms"
        /**
         * Marker attached to email OTP failures posted on isOTPErrorMsg.
         */
        const val IS_EMAIL_OTP = "isEmailOtp"
        val TAG = PPEnterEmailViewModel::class.java.simpleName
    }
}
