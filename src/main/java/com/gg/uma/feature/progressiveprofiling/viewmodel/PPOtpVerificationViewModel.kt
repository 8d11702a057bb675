/*
 * View model behind a one-time-code entry screen that verifies a code for either an email or a
 * phone factor, asks for a new code, and reinstates the contact value, reporting results through
 * LiveData and data-binding properties. Which channel, texts and request shape apply is decided on
 * every read from static flags of ProgressiveProfilingBaseFragment, not from state held here. The
 * caller sets customerId and factorId before calling verifyPPMobileOtp or callResendApi; a
 * successful resend may replace factorId and oktaId for later calls. A resend cooldown starts as
 * soon as the instance is created, and each network call raises the progress flag before the
 * request and clears it after.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.PPVerifiedProfile
import com.gg.uma.feature.progressiveprofiling.model.PhoneNumberReinstateResponse
import com.gg.uma.feature.progressiveprofiling.model.Preference
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes the use case that performs the requests and optional preferences; with null preferences
 * isAddPhoneNumberOrAddEmailFlow returns false and updateIdentityVerificationStatus does nothing.
 */
class PPOtpVerificationViewModel(private  val ppMobileOtpUseCase: PPMobileOtpUseCase,
                                 private val userPreferences: UserPreferences? = null) : BaseObservableViewModel() {

    /**
     * Backing fields for the bindable properties below; only the public setters call
     * notifyPropertyChanged.
     */
    private var _isProgressBarShown: Boolean = false
    private var _otpErrorMessage: String? = null
    /**
     * Receives one post each time a cooldown timer ends, and that value is always false because it
     * is read right after the flag is cleared.
     */
    var announceResendEnable: MutableLiveData<Boolean> = SingleLiveDataEvent<Boolean>()
    /**
     * Posted only when verification succeeds with non-null data, and the Boolean is then always
     * true.
     */
    val _navigateToRewardsLiveData=MutableLiveData<Pair<Boolean,PPMobileVerifyOtpResponse>>()
    /**
     * Carries the reinstate outcome of every kind: the server result on success, a rebuilt wrapper
     * or null on failure, and a network error wrapper when offline.
     */
    private val _phoneNumberReinstateLiveData = MutableLiveData<DataWrapper<PhoneNumberReinstateResponse>>()
    /**
     * Gets verification failures and the offline error; a failure without customErrorObject posts
     * null, so observers must accept null.
     */
    var _isErrorMsg: SingleLiveEvent<DataWrapper<Any>> = SingleLiveEvent()
    var _isResendApiErrorMsg: SingleLiveEvent<DataWrapper<Any>>   =SingleLiveEvent()
    var isMobileErrorShown: ObservableField<Boolean> = ObservableField(false)
    /**
     * Sent with both verify and resend requests; callResendApi may overwrite it from the response.
     */
    var factorId = ""
    /**
     * Written only by a successful resend, and becomes "" when the response has no oktaId.
     */
    var oktaId = ""
    var customerId = ""
    var userTypeValue: ObservableField<String> = ObservableField("")
    var userTypeValueDesc: ObservableField<String> = ObservableField("")
    var userContactInfo: ObservableField<String> = ObservableField("")
    /**
     * Used as the preference value in the verify body, and only when showMarketingConsent is true.
     */
    var marketingConsentStatus = ""
    private var _contentDescForMarketCommunicationCheckboxDescTxt = ""
    private var _waitFor30Sec = false

    companion object {
        /**
         * Cooldown length in milliseconds, 30000 ms being 30 seconds.
         */
        private const val RESEND_CODE_WAIT_TIME = 30000L
    }

    init {
        // Starts the cooldown at creation, so resend stays disabled for the first 30 seconds the
        // screen is shown.
        setResendCodeAPIWaitTimer()
        _contentDescForMarketCommunicationCheckboxDescTxt = ""
        // Sets the field directly, without a notification, so the flag reads true at once even
        // before the launched coroutine runs.
        _waitFor30Sec = true
    }

    fun getNavigateToRewardsLiveData() : LiveData<Pair<Boolean,PPMobileVerifyOtpResponse>> {
        return _navigateToRewardsLiveData
    }

    fun getPhoneNumberReinstateLiveData(): LiveData<DataWrapper<PhoneNumberReinstateResponse>> {
        return _phoneNumberReinstateLiveData
    }

    /**
     * Read from a static fragment field on every access; nothing here notifies when it changes, so
     * bindings see a new value only when they re-read.
     */
    @get:Bindable
    val isSincerelyHealthFlow: Boolean
        get() = ProgressiveProfilingBaseFragment.isFromSincerelyHealthFlow

    /**
     * True only outside the PP flow with the email-factor feature flag on; it also decides whether
     * verifyPPMobileOtp sends consent preferences.
     */
    @get:Bindable
    val showMarketingConsent: Boolean
        get() = !ProgressiveProfilingBaseFragment.isPPFlow && UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled()

    /**
     * Priority is the isSincerelyHealthFlow title, then the email title, then the SMS title; with
     * both flags true the email variant of the isSincerelyHealthFlow title is returned.
     */
    @get:Bindable
    val marketingConsentTitle: String
        get() {
            return if (isSincerelyHealthFlow) {
                sincerelyHealthMarketingTitle
            } else if (isFromEmailVerificationFlow)
                BannerUtils.getString(R.string.profile_completion_user_email_checkbox_message)
            else {
                BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_title)
            }
        }

    private val sincerelyHealthMarketingTitle: String
        get() {
            return if (isFromEmailVerificationFlow)
                BannerUtils.getString(R.string.sincerely_health_email_market_communication_checkbox_title)
            else
                BannerUtils.getString(R.string.sincerely_health_sms_market_communication_checkbox_title)
        }

    /**
     * Not bindable, yet it chooses email or phone for every text, the consent channel and the
     * reinstate verification type.
     */
    val isFromEmailVerificationFlow: Boolean
        get() = ProgressiveProfilingBaseFragment.isEmailVerificationFlow

    /**
     * In the isSincerelyHealthFlow case one string is used for email and phone alike.
     */
    @get:Bindable
    val marketingConsentDescription: String
        get() = if (isSincerelyHealthFlow) {
            BannerUtils.getString(R.string.elevated_user_email_sub_consent)
        } else if (isFromEmailVerificationFlow)
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_content)
        else
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_content)

    @get:Bindable
    val subTextMarketingConsent: String
        get() = if (isFromEmailVerificationFlow) {
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_sub_description)
        } else {
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_sub_description)
        }

    /**
     * Formats the verify title with the literal "email" or with the localized phone hint in lower
     * case.
     */
    @get:Bindable
    val sincerelyHealthTitle: String
        get() {
            // Locale.ROOT keeps the lower-casing free of device-locale rules such as the Turkish
            // dotted i.
            val editFieldHint =
                if (isFromEmailVerificationFlow) "email" else BannerUtils.getString(R.string.hint_phone_number).lowercase(
                    Locale.ROOT
                )
            return BannerUtils.getString(
                R.string.sincerely_health_otp_verify_title,
                editFieldHint
            )
        }
    @get:Bindable
    var isProgressBarShown: Boolean
        get() = _isProgressBarShown
        set(value) {
            _isProgressBarShown = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var otpErrorMessage: String?
        get() = _otpErrorMessage
        set(value) {
            _otpErrorMessage = value
            notifyPropertyChanged(BR.otpErrorMessage)
        }

    @get:Bindable
    var contentDescForMarketCommunicationCheckboxDescTxt: String
        get() = _contentDescForMarketCommunicationCheckboxDescTxt
        set(value) {
            _contentDescForMarketCommunicationCheckboxDescTxt = value
            notifyPropertyChanged(BR.contentDescForMarketCommunicationCheckboxDescTxt)
        }

    /**
     * Builds the accessibility text for the collapsed state by passing the state word "collapsed"
     * and the action "expand" into a template chosen with the same priority as
     * marketingConsentTitle.
     */
    fun setContentDescForCollapsedLearnMore() {
        contentDescForMarketCommunicationCheckboxDescTxt =
            if (isSincerelyHealthFlow) {
                BannerUtils.getString(
                    R.string.marketing_communication_learn_more_content_desc,
                    BannerUtils.getString(R.string.collapsed),
                    BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                )
            }else if (isFromEmailVerificationFlow) {
                BannerUtils.getString(
                    R.string.pp_email_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.collapsed),
                    BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                )
            } else {
                BannerUtils.getString(
                    R.string.pp_sms_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.collapsed),
                    BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                )
            }
        notifyPropertyChanged(BR.contentDescForMarketCommunicationCheckboxDescTxt)
    }

    /**
     * Mirror of the collapsed case, passing "expanded" and "collapse" into the same three
     * templates.
     */
    fun setContentDescForExpandedLearnMore() {
        contentDescForMarketCommunicationCheckboxDescTxt =
            if (isSincerelyHealthFlow) {
                BannerUtils.getString(
                    R.string.marketing_communication_learn_more_content_desc,
                    BannerUtils.getString(R.string.expanded),
                    BannerUtils.getString(R.string.collapse))
            } else if(isFromEmailVerificationFlow) {
                BannerUtils.getString(
                    R.string.pp_email_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.expanded),
                    BannerUtils.getString(R.string.collapse)
                )
            } else {
                BannerUtils.getString(
                    R.string.pp_sms_market_communication_checkbox_content_desc,
                    BannerUtils.getString(R.string.expanded),
                    BannerUtils.getString(R.string.collapse)
                )
            }
        notifyPropertyChanged(BR.contentDescForMarketCommunicationCheckboxDescTxt)
    }
    /**
     * True while the resend code action still has to wait before it is enabled.
     */
    @get:Bindable
    var waitFor30Sec: Boolean
        get() = _waitFor30Sec
        set(value) {
            _waitFor30Sec = value
            notifyPropertyChanged(BR.waitFor30Sec)
        }

    /**
     * Each call launches its own coroutine in viewModelScope, so the timer is cancelled when the
     * view model is cleared; timers from repeated calls are independent and each one clears the
     * flag when it ends.
     */
    fun setResendCodeAPIWaitTimer() {
        viewModelScope.launch(Dispatchers.IO) {
            waitFor30Sec = true
            delay(RESEND_CODE_WAIT_TIME)
            waitFor30Sec = false
            announceResendEnable.postValue(waitFor30Sec)
        }
    }

    /**
     * Clears the mobile error flag, checks connectivity, builds the request body, sends it and
     * routes the result; when offline nothing is sent and only the network error is posted.
     */
    fun verifyPPMobileOtp(passCode: String?) {
            isMobileErrorShown.set(false)
            val context: Context = Settings.GetSingltone().appContext
            if (NetworkUtils.isNetworkAvailable(context)) {
                doInIo {
                    isProgressBarShown = true
                    // With consent shown the body holds the code plus one preference whose channel
                    // is "EMAIL" or "SMS", the current marketingConsentStatus and
                    // Constants.PREFERENCE_TYPE.
                    val body = if (showMarketingConsent) PPMobileVerifyRequestBody(
                        passCode,
                        mutableListOf(
                            Preference(
                                 if (isFromEmailVerificationFlow) "EMAIL"
                                 else "SMS"
                                ,
                                marketingConsentStatus,
                                Constants.PREFERENCE_TYPE
                            )
                        )
                    ) else {
                        // Without consent a null code is sent as "".
                        PPMobileVerifyRequestBody(passCode ?: "")
                    }
                    // Besides the body, the request carries customerId, factorId and the static
                    // points allocation header from ProgressiveProfilingBaseFragment.
                    val result = ppMobileOtpUseCase.verifyMobileOtp(body, customerId, factorId,ProgressiveProfilingBaseFragment.passPointsAllocationHeader)
                    // Cleared before the status is checked, so the progress bar hides for every
                    // outcome, including statuses that are ignored.
                    isProgressBarShown = false
                    when(result.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            // A success without data posts nothing, so no navigation happens.
                            result.data?.let {
                                _navigateToRewardsLiveData.postValue(Pair(true,it))
                            }
                        }
                        DataWrapper.STATUS.FAILED -> {
                            // Rebuilds the failure as DataWrapper<Any> keeping message, errorCode
                            // and the custom error object, with null or missing text turned into
                            // "".
                            val data = result.customErrorObject?.let {
                                DataWrapper<Any>(null,
                                    DataWrapper.STATUS.FAILED, result.message ?: "",
                                    result.errorCode ?: "",
                                    it)
                            }
                            _isErrorMsg.postValue(data)
                        }
                        else -> {

                        }
                    }
                }
            } else {
                // The title goes in the fourth position, where server failures carry
                // result.errorCode, so observers read it from that slot.
                _isErrorMsg.postValue(
                    DataWrapper<Any>(null, DataWrapper.STATUS.FAILED,
                        BannerUtils.getString(R.string.pp_network_error_message),
                        BannerUtils.getString(R.string.pp_network_error_title))
                )
            }
    }

    /**
     * Requests a new code for the current factorId and customerId and saves the returned
     * identifiers for the next verify call.
     */
    fun callResendApi() {
            viewModelScope.launch(Dispatchers.IO) {
                isProgressBarShown = true
                val result = ppMobileOtpUseCase.resendMobileOtp(factorId, customerId)
                isProgressBarShown = false
                when(result.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        result.data?.let {
                            oktaId = it.oktaId ?: ""
                            // factors null gives factorId "", an empty list leaves factorId
                            // unchanged, and a non-empty list takes the first id, or "" if that id
                            // is null.
                            if (it.factors?.isEmpty() != true) factorId = it.factors?.get(0)?.id ?: ""
                        }
                    }
                    DataWrapper.STATUS.FAILED -> {
                        // A failure without customErrorObject posts null to the resend error
                        // event.
                        val errorObject = result.customErrorObject?.let {
                                DataWrapper<Any>(null,
                                    DataWrapper.STATUS.FAILED, result.message ?: "",
                                    result.errorCode ?: "",
                                    it)
                        }
                        _isResendApiErrorMsg.postValue(errorObject)
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Asks the server to reinstate the contact for customerId; if the app context is null nothing
     * is sent and nothing is posted.
     */
    fun callReinstateApi() {
        val context: Context? = Settings.GetSingltone().appContext
        if (context != null) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                doInIo {
                    isProgressBarShown = true
                    // Email flow sends Constants.EMAIL_FACTOR_TYPE, any other flow sends "sms".
                    val verificationType =  if (isFromEmailVerificationFlow) Constants.EMAIL_FACTOR_TYPE  else "sms"
                    val result = ppMobileOtpUseCase.callPhoneNumberReinstateApi(
                        customerId, verificationType
                    )
                    isProgressBarShown = false
                    when (result.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            _phoneNumberReinstateLiveData.postValue(result)
                        }
                        DataWrapper.STATUS.FAILED -> {
                            val errorObject = result.customErrorObject?.let {
                                DataWrapper<PhoneNumberReinstateResponse>(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    result.message ?: "",
                                    result.errorCode ?: "",
                                    it
                                )
                            }
                            _phoneNumberReinstateLiveData.postValue(errorObject)
                        }
                        else -> {

                        }
                    }
                }
            } else {
                // Posted on the same LiveData as server results, so observers tell the cases apart
                // only by status and content.
                val networkErrorMessage = DataWrapper<PhoneNumberReinstateResponse>(
                    null,
                    DataWrapper.STATUS.FAILED,
                    BannerUtils.getString(R.string.pp_network_error_message),
                    BannerUtils.getString(R.string.pp_network_error_title)
                )

                _phoneNumberReinstateLiveData.postValue(networkErrorMessage)
            }
        }
    }

    /**
     * True only with preferences present, the points allocation phase 2 flag on and at least one
     * of: phone empty, phone verified, email empty, email verified; for example, a stored
     * unverified phone with an empty email gives true. Null preferences return false before the
     * flag is read.
     */
    fun isAddPhoneNumberOrAddEmailFlow(): Boolean {
        return userPreferences != null && (userPreferences.phoneNumber.isEmpty() || userPreferences.isPhoneFactorVerified == true ||
                userPreferences.email.isEmpty() || userPreferences.isEmailFactorVerified == true) && UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()
    }

    /**
     * Marks the factor matching the current flow as verified and stores its value from the
     * profile; a null profile or field stores "".
     */
    fun updateIdentityVerificationStatus(ppVerifiedProfile: PPVerifiedProfile?) {
        userPreferences?.let { userPref ->
            if (isFromEmailVerificationFlow) {
                userPref.isEmailFactorVerified = true
                userPref.email = ppVerifiedProfile?.email.orEmpty()
            } else {
                userPref.isPhoneFactorVerified = true
                userPref.phoneNumber = ppVerifiedProfile?.primaryPhone.orEmpty()
            }
        }
    }

    /**
     * Compares both statuses in lower case, so letter case does not matter; a null response or
     * status gives false, and isAddIdentityFlow must also be true.
     */
    fun launchPointsAllocationBottomSheet(ppMobileVerifyOtpResponse: PPMobileVerifyOtpResponse?, isAddIdentityFlow: Boolean): Boolean {
        return (ppMobileVerifyOtpResponse?.pointsAllocationStatus?.lowercase(Locale.ROOT)) == Utils.PointsAllocationStatus.SUCCESS.toString()
            .lowercase(Locale.ROOT) && isAddIdentityFlow
    }

    /**
     * Analytics helpers below are pure mappings; isFromPhoneNumberUsedInStore changes the tag only
     * in the email flow.
     */
    fun getAlertDialogCancelActionBasedOnVerificationType(isEmailVerificationFlow: Boolean, isFromPhoneNumberUsedInStore: Boolean): String =
        if (isEmailVerificationFlow) {
            if (isFromPhoneNumberUsedInStore)
                "verify-your-email-member-tab|cancel-changes"
            else
                "verify-your-email|cancel-changes"
        } else {
            "verify-your-mobile-number|cancel-changes"
        }

    fun getAlertDialogVerifyActionBasedOnVerificationType(isEmailVerificationFlow: Boolean, isFromPhoneNumberUsedInStore: Boolean): String =
        if (isEmailVerificationFlow) {
            if (isFromPhoneNumberUsedInStore)
                "verify-your-email-member-tab|verify-email"
            else
                "verify-your-email|verify-email"
        } else {
            "verify-your-mobile-number|verify-number"
        }

    fun getAnalyticTagBasedOnVerificationType(isEmailVerificationFlow: Boolean, isFromPhoneNumberUsedInStore: Boolean): String =
        if (isEmailVerificationFlow) {
            if (isFromPhoneNumberUsedInStore)
                "verify-your-email-member-tab|view"
            else
                "verify-your-email|view"
        } else {
            "verify-your-mobile-number|view"
        }

    /**
     * Opt-in tag differs only by email versus phone flow.
     */
    fun getAnalyticsForMarketingConsent(isEmailVerificationFlow: Boolean): String =
        if (isEmailVerificationFlow)
            "profile-enter-email-verification-code|opt-in"
        else
            "profile-enter-verification-code|opt-in"

    fun getDialogViewAnalyticsData(isEmailVerificationFlow: Boolean): String =
        if (isEmailVerificationFlow)
            "profile-enter-email-verification-code|view"
        else
            "profile-enter-verification-code|view"

    /**
     * Return the same event objects that the coroutines post to, not copies.
     */
    fun isErrorMsg(): SingleLiveEvent<DataWrapper<Any>> {
        return _isErrorMsg
    }

    fun isResendApiErrorMsg(): SingleLiveEvent<DataWrapper<Any>> {
        return _isResendApiErrorMsg
    }

    /**
     * By default the use case is built on a repository created with the literal
     * "Phone_Number_Used_In_Store", and no preferences are passed, so the preference-based helpers
     * return false or do nothing.
     */
    class Factory(
        private val ppMobileOtpUseCaseImpl:
        PPMobileOtpUseCaseImpl = PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store")),
        private val userPreferences: UserPreferences? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model whatever modelClass is requested; the cast is unchecked, so a
            // different class fails only where the result is used.
            return PPOtpVerificationViewModel(ppMobileOtpUseCaseImpl, userPreferences) as T
        }
    }
}
