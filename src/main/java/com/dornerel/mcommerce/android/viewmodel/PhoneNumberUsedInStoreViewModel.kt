/*
 * Backs a profile screen where the user enters a phone number or, in the email flow, an email
 * address. The input is validated as the user types. On save, the code either searches whether the
 * value is already in use or requests a one-time code for it. One text field and most flags serve
 * both flows, and isEmailFactorVerificationEnabled (a feature flag plus isEmailFlow) chooses the
 * branch each getter and action takes. Requests run inside doInIo and report back only through the
 * MutableLiveData fields via postValue, with success and failure on separate streams. The
 * @Bindable getters are computed on each read, so changes reach the views only when
 * notifyPropertyChanged is raised through updateUI, updatePointsStatusUI or updateVerifiedStatus.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.Gravity
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlin.Pair

class PhoneNumberUsedInStoreViewModel(
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val sendOtpUseCase: PPMobileOtpUseCase,
    private val userPreferences: UserPreferences
) : BaseViewModel() {


    var isScreenVisible: Boolean = false

    /**
     * Holds the phone number in the phone flow and the email address in the email flow; every
     * validation, match and save check reads it.
     */
    var mobileEditText: ObservableField<String> = ObservableField("")
    // The email as it was when save was tapped: the search and the OTP both use it, so edits made
    // while the search runs do not get an OTP without a search.
    private var savedEmail = ""
    var isErrorShown: ObservableField<Boolean> = ObservableField(false)
    var isProgressBarShown: ObservableField<Boolean> = ObservableField(false)
    var errorMessage: ObservableField<String> = ObservableField("")

    /**
     * clearErrorMessage and showErrorMessage set this together with isErrorShown, so the two
     * change in step.
     */
    var status: ObservableField<Boolean> = ObservableField(false)
    /**
     * Enabled only for valid input that is not the stored, already verified value. It is switched
     * off while a save request runs; showInlineErrorMessageForEmail and the already-verified save
     * branch switch it back on.
     */
    var saveButtonEnabled: ObservableField<Boolean> = ObservableField(false)

    var phoneSearchApiSuccessResponse: MutableLiveData<DataWrapper<CustomerPhoneNoSearchResponse>> = MutableLiveData()
    var phoneSearchApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * Shared by the phone and email OTP requests. The first value of the pair is always true, and
     * a successful result with null data posts nothing.
     */
    val sendOtpApiSuccessResponse: MutableLiveData<Pair<Boolean, PPMobileOtpResponse>> = MutableLiveData()
    /**
     * Also shared by both OTP paths. Email failures carry an extra "isEmailOtp" argument, which
     * lets an observer tell them apart from phone failures.
     */
    var sendOtpApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    var isPhoneVerified: ObservableField<Boolean> = ObservableField(false)
    var isEmailVerified: ObservableField<Boolean> = ObservableField(false)
    var isEmailFlow: Boolean = false
    val maxLengthForEmailEditText = 40
    val maxLengthForPhoneEditText = 14

    var emailSearchApiSuccessResponse: MutableLiveData<DataWrapper<CustomerEmailSearchResponseV2>> =
        MutableLiveData()
    var emailSearchApiErrorResponse: MutableLiveData<DataWrapper<Any>> = MutableLiveData()
    /**
     * Set from outside this class; showPointsAllocation stays false while this is false.
     */
    var pointsStatusMboxValue: Boolean = false

    /**
     * True only when the stored flag for the current flow is exactly false, so a null flag hides
     * the points banner. It picks the flow from isEmailFlow alone, without the feature flag that
     * isEmailFactorVerificationEnabled also checks.
     */
    private fun getVerifiedStatus() = if (isEmailFlow) {
        userPreferences.isEmailFactorVerified == false
    } else {
        userPreferences.isPhoneFactorVerified == false
    }

    /**
     * All three must hold: pointsStatusMboxValue is on, the email factor feature flag is on, and
     * the current flow's factor is recorded as unverified.
     */
    @get:Bindable
    val showPointsAllocation: Boolean
        get() = pointsStatusMboxValue && UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() &&
            getVerifiedStatus()

    @get:Bindable
    val pointsAllocationStatusText: String
        get() {
            // Uses the verify template when showVerifyNow is true and the profile completion
            // template otherwise. Its placeholder is filled with the email or phone header, chosen
            // by isEmailFlow.
            return String.format(
                BannerUtils.getString(
                    if (showVerifyNow) {
                        R.string.verify_email_phone_number_points_text
                    } else {
                        R.string.profile_completion_email_phone_number_points_text
                    }
                ),
                BannerUtils.getString(if (isEmailFlow) R.string.email_header else R.string.up_phone_number)
            )
        }

    @get:Bindable
    val bannerTextDescription: String
        get() = if (isEmailFactorVerificationEnabled()) {
            if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                BannerUtils.getString(R.string.profile_completion_email_header_sub_title)
            } else {
                BannerUtils.getString(R.string.elevated_user_email_subtitle)
            }
        } else {
            if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                BannerUtils.getString(R.string.profile_completion_header_sub_title)
            } else {
                // The older phone subtitle takes a name title-cased in the root locale, and the
                // whole result then passes through Utils.capitalized.
                Utils.capitalized(
                    BannerUtils.getString(
                        R.string.phone_number_used_in_store_bannerTextDescription,
                        "examplemart".replaceFirstChar { it.titlecase(Locale.ROOT) }
                    )
                )
            }
        }

    @get:Bindable
    val bannerTextDescriptionGravity: Int
        get() = if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

    @get:Bindable
    val formEditTextLabel: String
        get() = if (!isEmailFactorVerificationEnabled()) {
            BannerUtils.getString(R.string.phone_number_used_in_store_label)
        } else {
            BannerUtils.getString(R.string.hint_email)
        }

    @get:Bindable
    val emailOrPhoneVerified: Boolean
        get() = if (!isEmailFactorVerificationEnabled()) {
            isPhoneVerified.get() == true
        } else {
            isEmailVerified.get() == true
        }

    @get:Bindable
    val showVerifyNow: Boolean
        get() = if (!isEmailFactorVerificationEnabled()) {
            // The phone branch strips formatting from the field before comparing it with the
            // stored number, while the email branch compares the raw text. In both branches,
            // Verify Now shows only for a non-empty field that equals the stored value and is not
            // yet verified.
            StringUtils.getUnformattedPhoneNumber(mobileEditText.get().toString()) == userPreferences.phoneNumber &&
                    isPhoneVerified.get() == false &&
                    mobileEditText.get().toString().isNotNullOrEmpty()
        } else {
            mobileEditText.get().toString() == userPreferences.email &&
                    isEmailVerified.get() == false &&
                    mobileEditText.get().toString().isNotNullOrEmpty()
        }

    /**
     * Both conditions are needed: with the global flag off, the email flow falls back to every
     * phone-flow getter.
     */
    fun isEmailFactorVerificationEnabled() = UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() && isEmailFlow

    fun clearErrorMessage() {
        isErrorShown.set(false)
        status.set(false)
        errorMessage.set("")
    }

    fun showErrorMessage(message: String?) {
        isErrorShown.set(true)
        status.set(true)
        errorMessage.set(message ?: "")
    }

    /**
     * handlePhoneValidation treats a null result as a valid number.
     */
    fun checkMobileValidation(): Pair<Boolean, String>? {
        return mobileEditText.get().toString().isValidPhoneNumber()
    }

    fun isValidEmail(): Boolean {
        return com.dornerel.authenticator.util.StringUtils.isValidEmail(mobileEditText.get().toString().trim())
    }

    /**
     * True only when the field equals the stored email exactly and that email is flagged verified.
     * handleEmailValidation uses it to keep save disabled for an unchanged, verified address.
     */
    fun isEmailMatchingWithPreference(): Boolean {
        return if (mobileEditText.get().toString() == userPreferences.email) {
            isEmailVerified.get() == true
        } else {
            false
        }
    }

    /**
     * Only SUCCESS and FAILED reach observers; any other status posts nothing. A failure is
     * rebuilt with null data, and a null message or error code becomes an empty string.
     */
    fun callApiForPhoneSearch(request: CustomerPhoneNoSearchRequest) {
        doInIo {
            val phoneSearchResult = searchEmailPhoneUseCase.fetchPhoneNoSearch(request)
            when (phoneSearchResult.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    phoneSearchApiSuccessResponse.postValue(phoneSearchResult)
                }

                DataWrapper.STATUS.FAILED -> {
                    phoneSearchApiErrorResponse.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            phoneSearchResult.message ?: "",
                            phoneSearchResult.errorCode ?: ""
                        )
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * Handles status the same way as the phone search but posts to the OTP streams. Unlike
     * requestForEmailOtp, it does not touch isProgressBarShown.
     */
    fun callApiForSendOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        safeCustUuID: String,
        factorType: String
    ) {
        doInIo {
            val sendOtpResult = sendOtpUseCase.fetchMobileOtp(
                customerPhoneNoSearchRequest,
                safeCustUuID,
                factorType
            )
            when (sendOtpResult.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (sendOtpResult.data != null) {
                        sendOtpApiSuccessResponse.postValue(Pair(true, sendOtpResult.data!!))
                    }
                }
                DataWrapper.STATUS.FAILED -> {
                    sendOtpApiErrorResponse.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            sendOtpResult.message ?: "",
                            sendOtpResult.errorCode ?: ""
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    // Arguments of notifyPropertyChanged are generated data-binding property ids
    private fun updateUI() {
        // Both handle*Validation methods call this last, so each edit ends with one property
        // change plus the points-related ones.
        notifyPropertyChanged(1637)
        updatePointsStatusUI()
    }

    private fun updatePointsStatusUI() {
        notifyPropertyChanged(1584)
        notifyPropertyChanged(1195)
        notifyPropertyChanged(103)
    }

    /**
     * Searches savedEmail, not the live field. Unlike the phone search, every non-success status
     * is posted as a failure.
     */
    fun fetchEmailSearchResult() {
        doInIo {
            val request = CustomerEmailSearchRequest(savedEmail)
            val emailSearchResult =
                searchEmailPhoneUseCase.fetchEmailSearchV2(request)
            if (emailSearchResult.status == DataWrapper.STATUS.SUCCESS) {
                emailSearchApiSuccessResponse.postValue(emailSearchResult)
            } else {
                emailSearchApiErrorResponse.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        emailSearchResult.message ?: "",
                        emailSearchResult.errorCode ?: ""
                    )
                )
            }
        }
    }

    /**
     * Ends a failed email save. It hides the progress bar, re-enables save so the user can retry,
     * and fills both placeholders of the search error with the lowercased email-address label.
     */
    fun showInlineErrorMessageForEmail() {
        isProgressBarShown.set(false)
        saveButtonEnabled.set(true)
        showErrorMessage(
            BannerUtils.getString(
                R.string.pp_search_api_error_msg, BannerUtils.getString(R.string.txt_email_address).lowercase(Locale.ROOT),
                BannerUtils.getString(R.string.txt_email_address).lowercase(Locale.ROOT)
            )
        )
    }

    fun requestForEmailOtp() {
        // The bar is already on when onSaveClickForEmail calls this; the check covers callers that
        // did not start it.
        if (isProgressBarShown.get() == false) {
            isProgressBarShown.set(true)
        }
        doInIo {
            val request = EmailOtpRequest(savedEmail)
            val emailOtpResult =
                sendOtpUseCase.fetchEmailOtp(request, userPreferences.safeCustUuID ?: "", Constants.EMAIL_FACTOR_TYPE)
            when (emailOtpResult.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    if (emailOtpResult.data != null) {
                        sendOtpApiSuccessResponse.postValue(Pair(true, emailOtpResult.data!!))
                    }
                }
                DataWrapper.STATUS.FAILED -> {
                    // Same failure shape as the phone OTP, plus the "isEmailOtp" tag that marks
                    // the email path on the shared stream.
                    sendOtpApiErrorResponse.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            emailOtpResult.message ?: "",
                            emailOtpResult.errorCode ?: "",
                            "isEmailOtp"
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Called only after a verification flag changes in handlePhoneValidation or
     * handleEmailValidation, so the points bindings, which depend on verification, are refreshed.
     */
    fun updateVerifiedStatus() {
        notifyPropertyChanged(512)
        updatePointsStatusUI()
    }

    /**
     * Each Factory builds one pair of use cases, both tagged with the screen name, and one
     * UserPreferences from the app context. Every view model it creates shares them, and create
     * ignores modelClass.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val searchEmailPhoneUseCaseImpl = SearchEmailPhoneUseCaseImpl(
            SearchEmailPhoneRepositoryImpl(
                "Phone_Number_Used_In_Store"
            )
        )
        private val sendOtpUseCaseImpl = PPMobileOtpUseCaseImpl(
            PPMobileOtpRepositoryImpl(
                "Phone_Number_Used_In_Store"
            )
        )
        private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhoneNumberUsedInStoreViewModel(
                searchEmailPhoneUseCaseImpl, sendOtpUseCaseImpl, userPreferences
            ) as T
        }
    }


    fun handlePhoneValidation(phoneVerified: Boolean, phoneNumber: String = "") {
        // Trace: if the field matches the stored, verified number,
        // isPhoneNumberMatchingWithPreference is true and save stays off. Any other valid number
        // turns save on. An invalid number keeps it off whatever the match.
        val validationResult = checkMobileValidation()
        // Clears any earlier error on each edit, so a message from a failed save goes away once
        // the input changes.
        if (isErrorShown.get() == true) {
            clearErrorMessage()
        }
        // Verification is updated before the save state so isPhoneNumberMatchingWithPreference sees
        // the new value.
        if (phoneVerified) {
            // The phone counts as verified only if the field, with formatting stripped, equals the
            // phoneNumber argument.
            isPhoneVerified.set(StringUtils.getUnformattedPhoneNumber(mobileEditText.get().toString()) == phoneNumber)
            updateVerifiedStatus()
        }
        saveButtonEnabled.set(isNull(validationResult) && !isPhoneNumberMatchingWithPreference())
        updateUI()
    }

    /**
     * Mirrors isEmailMatchingWithPreference, comparing the unformatted field with the stored phone
     * number.
     */
    fun isPhoneNumberMatchingWithPreference(): Boolean {
        return if (
            StringUtils.getUnformattedPhoneNumber(mobileEditText.get().toString()) == userPreferences.phoneNumber
        ) {
            isPhoneVerified.get() == true
        } else {
            false
        }
    }

    fun handleEmailValidation(
        emailVerified: Boolean, emailAddress: String = ""
    ) {
        isValidEmail()
        if (isErrorShown.get() == true) {
            clearErrorMessage()
        }
        if (emailVerified) {
            // Only an exact, case-sensitive match with emailAddress marks the email verified.
            isEmailVerified.set(mobileEditText.get().toString() == emailAddress)
            updateVerifiedStatus()
        }
        saveButtonEnabled.set(isValidEmail() && !isEmailMatchingWithPreference())
        updateUI()
    }

    /**
     * A valid address has three outcomes. A new address is searched first. The stored but
     * unverified address skips the search and gets a code straight away. The stored, verified
     * address needs nothing, so the progress bar and save button are restored at once. An invalid
     * address only shows the email error.
     */
    fun onSaveClickForEmail() {
        if (isValidEmail()) {
            savedEmail = mobileEditText.get().toString()
            clearErrorMessage()
            isProgressBarShown.set(true)
            saveButtonEnabled.set(false)
            if (mobileEditText.get().toString() != userPreferences.email) {
                fetchEmailSearchResult()
            } else if (isEmailVerified.get() == false) {
                requestForEmailOtp()
            } else {
                isProgressBarShown.set(false)
                saveButtonEnabled.set(true)
            }
        } else {
            showErrorMessage(BannerUtils.getString(R.string.email_error))
        }
    }
}
