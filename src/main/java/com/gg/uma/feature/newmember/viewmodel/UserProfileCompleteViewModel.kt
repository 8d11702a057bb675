/*
 * Drives a multi-step profile completion flow. initViewData shows one step at a time: it toggles
 * visibility LiveData flags, rebuilds the header and footer UI models, records the step in
 * Utils.skippedSteps and sends a screen-load analytics event. onContinueFooterButtonClick
 * validates the current step's input and then starts a phone or email search, an OTP request, a
 * name update or a birthday update, and the results come back through LiveData and SingleLiveEvent
 * fields that the screen observes. isEmailFlow, isFromUnverifiedFlow and the shared phone/email UI
 * model carry state from an add step into its verify step, so the add step must be shown first.
 * The nested Factory builds the dependencies.
 */
package com.gg.uma.feature.newmember.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel
import com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_ADD_ADDRESS
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_ADD_BIRTHDAY
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_ADD_EMAIL
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_ADD_PHONE
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_INCOMPLETE_PROFILE
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_POINTS_EARNED
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_PROFILE_COMPLETED
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation.NAVIGATE_TO_VERIFY_PHONE
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionNextStep
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.repository.SearchEmailPhoneRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.PPMobileOtpUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCase
import com.gg.uma.feature.progressiveprofiling.usecase.SearchEmailPhoneUseCaseImpl
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.andztp.R as AndztpR
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.SingleLiveDataEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils as AppStringUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * One instance holds the state of every step, so flags set on one screen, such as isEmailFlow,
 * isFromUnverifiedFlow and isPointsAllocationStatusSuccess, are still set when later steps read
 * them. The constructor dependencies supply the contact searches, stored user and delivery
 * preferences, profile updates and OTP calls; the nested Factory creates them from the application
 * context.
 */
class UserProfileCompleteViewModel(
    private val searchEmailPhoneUseCase: SearchEmailPhoneUseCase,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val profileRepository: ProfileRepository,
    private val ppMobileOtpUseCase: PPMobileOtpUseCase

) : BaseViewModel() {

    // Header data variable
    var userProfileCompleteHeaderUIModel =
        MutableLiveData<UserProfileCompleteHeaderUIModel>()

    // Footer data variable
    var userProfileCompleteFooterUIModel =
        MutableLiveData<UserProfileCompleteFooterUIModel>()

    //Add phone data variable
    var userProfileCompletePhoneUIModel =
        MutableLiveData<UserProfileCompletePhoneUIModel>()
    /**
     * callApiForPhoneSearch posts here whenever the phone search status is not SUCCESS, as a new
     * wrapper with null data and FAILED status whose message and error code fall back to empty
     * strings.
     */
    var phoneSearchApiErrorResponse = MutableLiveData<DataWrapper<Any>>()
    // Birthdate data variable
    var userProfileCompleteBirthdayUIModel =
        MutableLiveData<UserProfileCompleteBirthdayUIModel>()

    //Header UI visibility
    var headerUIVisibility = MutableLiveData<Boolean>()

    //Body Phone UI visibility
    var bodyUIVisibility = MutableLiveData<Boolean>()

    //Incomplete UI visibility
    var inCompleteBodyUIVisibility = MutableLiveData<Boolean>()

    //Points Earned UI visibility
    var pointsEarnedBodyUIVisibility = MutableLiveData<Boolean>()

    // Sincerely Health UI visibility
    var sincerelyHealthEntryUIVisibility = MutableLiveData<Boolean>()

    /**
     * Set true by the NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY step in initViewData and set back to
     * false by the success step that follows it.
     */
    var sincerelyHealthBirthdayUIVisibility = MutableLiveData<Boolean>()

    /**
     * Within initViewData, set true only by the NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS step, which
     * also hides the SincerelyHealth birthday, incomplete and completed bodies.
     */
    var sincerelyHealthSuccessUIVisibility = MutableLiveData<Boolean>()
    //Footer UI visibility
    var footerUIVisibility = MutableLiveData<Boolean>()

    /**
     * Set true by the points-earned continue click when the next step is the address step, in the
     * same branch that posts true to _isBottomSheetVisible, so both describe the same request.
     */
    var launchAddAddress: Boolean = false

    //Body Birthday UI visibility
    var birthdayBodyUIVisibility = MutableLiveData<Boolean>()

    // Verify Phone data variable
    var userProfileCompleteVerifyPhoneUIModel =
        MutableLiveData<UserProfileCompleteVerifyPhoneUIModel>()

    // Expected birthday input length
    private val maxLength = 5

    // Birthday update api responses
    var birthdayUpdateApiSuccessResponse =
        SingleLiveEvent<com.dornerel.mcommerce.android.repository.DataWrapper<ProfileResponse>>()
    /**
     * The success event carries the repository-package DataWrapper, while this error event carries
     * the core-component DataWrapper, so observers of the birthday update deal with two wrapper
     * types. callAPIForDOBUpdate fills the error wrapper with null data, FAILED status and
     * empty-string fallbacks.
     */
    var birthdayUpdateApiErrorResponse = SingleLiveEvent<DataWrapper<Any>>()

    // Phone search api success response
    private val _phoneSearchApiSuccessResponse = SingleLiveEvent<DataWrapper<CustomerPhoneNoSearchResponse>>()
    /**
     * Read-only view of the private event. Only callApiForPhoneSearch posts to it, and only when
     * the search status is SUCCESS, passing the response unchanged.
     */
    val phoneSearchApiSuccessResponse: SingleLiveEvent<DataWrapper<CustomerPhoneNoSearchResponse>>
        get() = _phoneSearchApiSuccessResponse

    // Email search api success response (V2)
    private val _emailSearchApiSuccessResponseV2 = SingleLiveEvent<DataWrapper<CustomerEmailSearchResponseV2>>()
    /**
     * Read-only view of the V2 email search event, posted by callApiForEmailSearch only for
     * SUCCESS responses.
     */
    val emailSearchApiSuccessResponseV2: SingleLiveEvent<DataWrapper<CustomerEmailSearchResponseV2>>
        get() = _emailSearchApiSuccessResponseV2

    /**
     * callApiForEmailSearch posts here when the V2 search status is not SUCCESS, with null data,
     * FAILED status and empty-string fallbacks for message and code.
     */
    var emailSearchApiErrorResponse = MutableLiveData<DataWrapper<Any>>()

    //Progress Bar Show
    var isProgressBarShown = MutableLiveData<Boolean>()

    //For adding email flow
    var isEmailFlow: Boolean = false

    var isScreenVisible: Boolean = false

    //For analytics
    var doesMarketingConsentAnalyticsTriggered: Boolean = false

    // for points header/body visibility
    var isElevatedUserMboxValue: Boolean = false
    /**
     * Within this class it changes only when a birthday update succeeds with a
     * pointsAllocationStatus in its data. Together with
     * Constants.show200PointsInProfileCompletionFlow it then chooses between the "100" and "200"
     * point texts in getCompleteProfileDesc and getSincerelyHealthCompleteProfileDesc.
     */
    var isPointsAllocationStatusSuccess: Boolean = false
    /**
     * When true, continuing with the phone or email already stored in userPreferences requests an
     * OTP directly instead of searching, and the verify analytics path includes the add-step name
     * as well. clearAndResetVerifyScreen sets it back to false.
     */
    var isFromUnverifiedFlow = false

    /**
     * Shown by the add-email step and hidden by the verify, name, birthday, incomplete, completed
     * and points-earned steps. Several of those hide it with postValue, which LiveData applies
     * after pending main-thread work, so that change lands after flags set directly with value.
     */
    var addEmailBodyUIVisibility = MutableLiveData<Boolean>()
    /**
     * Left empty by init. The add-name step seeds it with a fresh
     * UserProfileCompleteAddNameUIModel, and name validation reads its length limits from it,
     * falling back to 30 while it is null.
     */
    var userProfileCompleteAddNameUIModel =
        MutableLiveData<UserProfileCompleteAddNameUIModel>()

    /**
     * callUpdateFullNameApi hands this instance to ProfileRepository.updateFullName, and observers
     * read the same instance through fullNameLiveData.
     */
    private val _fullNameLiveData =
        MutableLiveData<com.dornerel.mcommerce.android.repository.DataWrapper<ProfileResponse>>()
    val fullNameLiveData: LiveData<
            com.dornerel.mcommerce.android.repository.DataWrapper<ProfileResponse>
            > = _fullNameLiveData
    /**
     * True while the resend wait started by setResendCodeAPIWaitTimer is running, and false
     * otherwise.
     */
    var waitFor30Sec = ObservableField(false)
    /**
     * Posted when the resend wait ends, with waitFor30Sec's value read just after it is cleared,
     * so the posted value is false.
     */
    internal var announceResendEnable = SingleLiveDataEvent<Boolean>()

    /**
     * Properties declared below this block, such as factorId, verifyBodyUIVisibility and
     * profileCompletionPercentage, are initialised only after this block runs, so it must not
     * touch them. The add-name model is not seeded here, so profileAddNameUIModel is null
     * until the name step runs.
     */
    init {
        userProfileCompleteHeaderUIModel.value = UserProfileCompleteHeaderUIModel()
        userProfileCompleteFooterUIModel.value = UserProfileCompleteFooterUIModel()
        userProfileCompletePhoneUIModel.value = UserProfileCompletePhoneUIModel()
        userProfileCompleteVerifyPhoneUIModel.value = UserProfileCompleteVerifyPhoneUIModel()
        userProfileCompleteBirthdayUIModel.value = UserProfileCompleteBirthdayUIModel()
    }

    /**
     * Returns null until updateAddNameData has run, which is why the name-length checks use safe
     * calls with a fallback of 30.
     */
    val profileAddNameUIModel: UserProfileCompleteAddNameUIModel?
        get() = userProfileCompleteAddNameUIModel.value

    /**
     * Replaces the LiveData value with a new model instead of mutating the current one, so
     * observers receive the new copy. Setting value must happen on the main thread, as LiveData
     * requires.
     */
    private fun updateVerifyPhoneData(phoneData: UserProfileCompleteVerifyPhoneUIModel) {
        userProfileCompleteVerifyPhoneUIModel.value = phoneData
    }

    /**
     * The add-name step calls this with an empty model, which drops any names entered on an
     * earlier visit. The continue click reads the names back through profileAddNameUIModel.
     */
    fun updateAddNameData(addNameUIModel: UserProfileCompleteAddNameUIModel) {
        userProfileCompleteAddNameUIModel.value = addNameUIModel
    }

    /**
     * initBirthdayViewData uses this to install a fresh model, discarding earlier birthday input
     * and error state.
     */
    fun updateBirthDayData(birthdayData: UserProfileCompleteBirthdayUIModel) {
        userProfileCompleteBirthdayUIModel.value = birthdayData
    }

    /**
     * setFooterUIModel passes a new footer model for each step, and enableOrDisableFooterButton
     * later changes that model's button state in place.
     */
    fun updateFooterData(footerData: UserProfileCompleteFooterUIModel) {
        userProfileCompleteFooterUIModel.value = footerData
    }

    /**
     * Within this class it is called from setHeaderUIModel, once for each step shown that sets a
     * header.
     */
    fun updateHeaderData(headerData: UserProfileCompleteHeaderUIModel) {
        userProfileCompleteHeaderUIModel.value = headerData
    }

    /**
     * Picks the incomplete-profile text. An elevated user who has both identities added, or has
     * the other profile info completed, sees the with-points message filled with "100". Any other
     * elevated user sees it with "200". A non-elevated user sees the message without points. For
     * example, isElevatedUserMboxValue true with neither preferences check passing gives the "200"
     * text.
     */
    @Bindable
    fun getInCompleteProfileDesc(): String {
        return if (isElevatedUserMboxValue &&
            (userPreferences.isBothIdentityAdded() ||
                    userPreferences.isOtherProfileInfoCompleted(deliveryTypePreferences))
        ){
            java.lang.String.format(
                getString(R.string.profile_incomplete_message_with_points),
                "100"
            )
        }else if (isElevatedUserMboxValue) {
            java.lang.String.format(
                getString(R.string.profile_incomplete_message_with_points),
                "200"
            )
        } else {
            getString(R.string.profile_incomplete_message_without_points)
        }
    }

    /**
     * Uses postValue, which LiveData accepts from any thread. The value comes from the
     * preferences-based getUserProfileCompletionPercentage extension, and initViewData refreshes
     * it on every step.
     */
    fun updateUserProfileCompletionPercentage() {
        profileCompletionPercentage.postValue(
            userPreferences.getUserProfileCompletionPercentage(
                deliveryTypePreferences
            )
        )
    }

    /**
     * Computes the same percentage as updateUserProfileCompletionPercentage but returns it
     * directly without touching the LiveData.
     */
    fun userProfileCompletionPercentage(): Int {
        return userPreferences.getUserProfileCompletionPercentage(deliveryTypePreferences)
    }

    /**
     * The points-earned continue click compares the result with "NAVIGATE_TO_ADD_ADDRESS" and
     * otherwise passes it to initViewData. A string that initViewData does not match records the
     * step but shows no new screen.
     */
    fun getUserProfileCompletionNextStep(): String {
        return userPreferences.getUserProfileCompletionNextStep(deliveryTypePreferences)
    }

    /**
     * Cancelling the earlier job first keeps a single wait running, so showing the verify step
     * again restarts the full RESEND_CODE_WAIT_TIME of 30000 ms. The block runs as a coroutine
     * because it calls delay: waitFor30Sec is true during the wait, is then cleared, and
     * announceResendEnable is posted with the cleared value.
     */
    fun setResendCodeAPIWaitTimer() {
        resendWaitTimeJob?.cancel()
        resendWaitTimeJob = doInIo {
            waitFor30Sec.set(true)
            delay(RESEND_CODE_WAIT_TIME)
            waitFor30Sec.set(false)
            announceResendEnable.postValue(
                waitFor30Sec.get()
            )
        }

    }

    /**
     * Copies the verify model with the error shown and the message, using an empty string when the
     * message is null, and stores the copy. Nothing happens while the verify model is null.
     */
    fun setInlineErrorMessageVerifyScreen(message: String?) {
        userProfileCompleteVerifyPhoneUIModel.value?.run {
            this.copy(
                isErrorShown = true,
                errorMessage = message ?: ""
            ).also {
                updateVerifyPhoneData(it)
            }
        }

    }

    /**
     * Uses the same copy-and-store pattern as setInlineErrorMessageVerifyScreen, but hides the
     * error and empties its text.
     */
    fun clearInlineErrorMessageVerifyScreen() {
        userProfileCompleteVerifyPhoneUIModel.value?.run {
            this.copy(
                isErrorShown = false,
                errorMessage = ""
            ).also {
                updateVerifyPhoneData(it)
            }
        }

    }

    /**
     * Mutates the observable fields of the current phone/email model in place instead of replacing
     * the model. The footer button is not re-enabled here; validation or hideProgressView do that.
     */
    fun clearErrorMessage() {
        userProfileCompletePhoneUIModel.value?.apply {
            isErrorShown.set(false)
            errorMessage.set("")
        }
    }

    /**
     * Besides showing the error, disables the footer button. While isErrorShown stays true,
     * hideProgressView leaves the button disabled.
     */
    fun showErrorMessage(message: String?) {
        userProfileCompletePhoneUIModel.value?.apply {
            isErrorShown.set(true)
            errorMessage.set(message ?: "")
        }
        // disable footer button
        enableOrDisableFooterButton(false)
    }

    /**
     * Sets the LiveData with value, so it must be called on the main thread; requestForOtp calls
     * it before starting its coroutine. The footer button and the input field stay disabled until
     * hideProgressView.
     */
    fun showProgressView() {
        isProgressBarShown.value = true
        // update footer button state
        enableOrDisableFooterButton(false)
        enableOrDisablePhoneEdiText(false)
    }

    /**
     * Uses postValue because requestForOtp calls it from inside its coroutine. The footer button
     * is re-enabled only when the phone/email model exists and shows no error; a null model makes
     * the comparison fail, so the button stays disabled. The input field is re-enabled in every
     * case.
     */
    fun hideProgressView() {
        isProgressBarShown.postValue(false)
        // update footer button state
        if (userProfileCompletePhoneUIModel.value?.isErrorShown?.get() == false) {
            enableOrDisableFooterButton(true)
        }
        //set EditText editable
        enableOrDisablePhoneEdiText(true)
    }

    /**
     * Does nothing while the phone/email model is null.
     */
    private fun enableOrDisablePhoneEdiText(value: Boolean) {
        userProfileCompletePhoneUIModel.value?.enableEditText?.apply {
            set(value)
        }
    }

    /**
     * saveButtonEnabled is reached with a safe call, so a footer model without it ignores the
     * request.
     */
    fun enableOrDisableFooterButton(value: Boolean) {
        userProfileCompleteFooterUIModel.value?.apply {
            saveButtonEnabled?.set(value)
        }
    }

    /**
     * onContinueFooterButtonClick treats a null result as a valid number and shows the pair's
     * second value as the error otherwise. A missing model or field validates the empty string.
     */
    fun checkMobileValidation(): Pair<Boolean, String>? {
        return userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.get().orEmpty()
            .isValidPhoneNumber()
    }

    /**
     * A missing model or email field is validated as the empty string.
     */
    fun checkEmailValidation(): Boolean {
        return StringUtils.isValidEmail(
            userProfileCompletePhoneUIModel.value?.emailAddress?.get().orEmpty()
        )
    }

    /**
     * Routes the footer continue click by the screen string. A screen type that matches no branch,
     * such as the verify or address screens, does nothing here.
     */
    fun onContinueFooterButtonClick(screenType: String?) {
        // Phone step: validation runs first, and an invalid number only shows the error and
        // disables the button, so no request starts.
        if (screenType == NAVIGATE_TO_ADD_PHONE.toString()) {
            val phoneValidation = checkMobileValidation()
            if (phoneValidation.isNull()) {
                clearErrorMessage()
                // Both numbers are unformatted before comparing, so a stored number and the same
                // digits typed with different formatting count as equal. In that case the search
                // is skipped and an OTP is requested directly.
                if (isFromUnverifiedFlow && AppStringUtils.getUnformattedPhoneNumber(userPreferences.phoneNumber) == AppStringUtils.getUnformattedPhoneNumber(getPrimaryPhoneNoFromUIModel()))
                    requestForOtp(getPrimaryPhoneNoFromUIModel())
                else {
                    showProgressView()
                    // The search is sent with the unformatted number. The progress view shown here
                    // is not hidden by callApiForPhoneSearch itself.
                    callApiForPhoneSearch(
                        CustomerPhoneNoSearchRequest(
                            AppStringUtils.getUnformattedPhoneNumber(getPrimaryPhoneNoFromUIModel())
                        )
                    )
                }
            } else {
                showErrorMessage(phoneValidation?.second)
            }
        } else if (screenType == "NAVIGATE_TO_ADD_NAME") {
            // The add-name step is matched by a literal string rather than a
            // ProfileCompletionNavigation value. The names come from the add-name model, and
            // callUpdateFullNameApi turns missing names into empty strings.
            showProgressView()
            callUpdateFullNameApi(
                profileAddNameUIModel?.firstName,
                profileAddNameUIModel?.lastName,
                isElevatedUserMboxValue
            )
        } else if (screenType == NAVIGATE_TO_ADD_EMAIL.toString()) {
            val emailValidation = checkEmailValidation()
            if (emailValidation) {
                clearErrorMessage()
                // Unlike the phone branch, the emails are compared exactly, without unformatting,
                // and an empty stored email never takes the direct OTP path.
                if (isFromUnverifiedFlow && userPreferences.email.isNotEmpty() && userPreferences.email == getEmailFromUIModel())
                    requestForOtp(getEmailFromUIModel())
                else {
                    showProgressView()
                    callApiForEmailSearch(CustomerEmailSearchRequest(getEmailFromUIModel()))
                }
            } else {
                showErrorMessage(getString(AndztpR.string.email_error))
            }
        } else if (screenType == NAVIGATE_TO_ADD_BIRTHDAY.toString()) {
            // Nothing happens when the birthday model has no dateWithoutYear field. Otherwise the
            // input is converted with DateConversionUtils.getBirthdayDate and sent together with
            // isElevatedUserMboxValue as the point allocation flag.
            userProfileCompleteBirthdayUIModel.value?.dateWithoutYear?.let {
                showProgressView()
                // update birthday api with formatted date
                callAPIForDOBUpdate(DateConversionUtils.getBirthdayDate(it.get().toString()),isElevatedUserMboxValue)

            }
        }else if (screenType == NAVIGATE_TO_POINTS_EARNED.toString()) {

            // When the next step is the address step, it is recorded as skipped and the bottom
            // sheet is requested instead of a step being shown; any other next step goes through
            // initViewData. The next step is computed twice, once for the test and once for the
            // call.
            if(getUserProfileCompletionNextStep() == "NAVIGATE_TO_ADD_ADDRESS"){
                Utils.skippedSteps.add("NAVIGATE_TO_ADD_ADDRESS")
                launchAddAddress = true
                _isBottomSheetVisible.value = true
            }else {
                initViewData(getUserProfileCompletionNextStep())
            }
        } else if(screenType == NAVIGATE_TO_PROFILE_COMPLETED.toString()){
            // From the completed screen, continue moves to the SincerelyHealth birthday screen,
            // and from that screen to the success screen.
            initViewData(NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY.toString())
        } else if(screenType == NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY.toString()){
            initViewData(NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS.toString())
        }
    }

    /**
     * Stores the screen in screenName, which getCloseIconNavValue and getSkipClickNavValue read,
     * and adds it to Utils.skippedSteps for every screen shown. It then re-posts the completion
     * percentage. Each branch sets its own visibility flags, header and footer, and most send a
     * screen-load event that also consumes any pending navValue.
     */
    fun initViewData(screenType: String) {
        screenName = screenType
        Utils.skippedSteps.add(screenType)
        updateUserProfileCompletionPercentage()
        if (screenType == NAVIGATE_TO_ADD_PHONE.toString()) {
            // set header footer visibility
            setHeaderFooterVisibility(true, true)
            //show body phone UI
            bodyUIVisibility.value = true
            // set header text values
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_header_title),
                getString(R.string.profile_completion_header_title) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_header_sub_title),
                getString(R.string.profile_completion_header_sub_title),
                true, true, true,
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    getString(R.string.up_phone_number)
                ),
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    getString(R.string.up_phone_number)
                ),
                isElevatedUserMboxValue
            )
            // set footer values
            setFooterUIModel(
                getString(R.string.profile_completion_footer_button_text),
                getString(R.string.profile_completion_footer_skip_text),
                verify = true, skip = true, enableButton = false
            )
            // Must be false before the verify step runs, because the verify texts and the OTP
            // request choose between phone and email from this flag.
            isEmailFlow = false
            // add phone number UI
            initEmailPhoneValidationUIModel()
            // Sends the page path shop/account/profile-add-number, plus any pending navValue,
            // which callTrackState then clears.
            callTrackState(
                subsection2 = "profile-add-number"
            )
        } else if (screenType == "NAVIGATE_TO_VERIFY_EMAIL" ||
            screenType == NAVIGATE_TO_VERIFY_PHONE.toString()
        ) {
            // set header footer visibility
            setHeaderFooterVisibility(true, true)

            //show verify phone ui
            verifyBodyUIVisibility.postValue(true)

            // Hide add phone screen
            bodyUIVisibility.value = false

            // Hide add email screen
            addEmailBodyUIVisibility.postValue(false)
            // set header text values
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                if (isEmailFlow)
                    getString(R.string.profile_completion_email_header_title) else
                    getString(R.string.profile_completion_header_title),
                if (isEmailFlow)
                    getString(R.string.profile_completion_email_header_title) else
                    getString(R.string.profile_completion_header_title) + getString(AndztpR.string.heading_text),
                getString(
                    R.string.enter_six_digit_code_text,
                    if (isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()
                ),
                getString(
                    R.string.enter_six_digit_code_text,
                    if (isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()
                ),
                true, true, true,
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    when {
                        // Chooses the contact label that fills the points text, so the same format
                        // string reads as email or phone.
                        isEmailFlow -> getString(R.string.email_header)
                        else -> getString(R.string.up_phone_number)
                    }
                ),
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    when {
                        isEmailFlow -> getString(R.string.email_header)
                        else -> getString(R.string.up_phone_number)
                    }
                ),
                isElevatedUserMboxValue
            )
            // set footer values
            setFooterUIModel(
                buttonText = "",
                skipText = getString(R.string.profile_completion_footer_skip_text),
                verify = false, skip = true,
                enableButton = false
            )
            // Reads the contact from the shared phone/email model, so that model must still hold
            // what the user entered on the add step.
            initPhoneVerifyUIModel()
            // For an unverified user the event path carries both names, for example
            // shop/account/profile-add-email/lets-verify-email. Otherwise it carries only the
            // verify name.
            val firstAnalytics = if (isEmailFlow) "profile-add-email" else "profile-add-number"
            val secondAnalytics = if (isEmailFlow) "lets-verify-email" else "lets-verify-number"
            if (isFromUnverifiedFlow) {
                callTrackState(
                    subsection2 = firstAnalytics,
                    subsection3 = secondAnalytics
                )
            } else {
                callTrackState(
                    subsection2 = secondAnalytics
                )
            }

            // Starts the resend wait each time the verify screen is shown.
            setResendCodeAPIWaitTimer()
        }else if (screenType == NAVIGATE_TO_ADD_ADDRESS.toString()){

            // set header footer visibility
            setHeaderFooterVisibility(true, false)
            // The address step hides the footer and the phone, verify, birthday and points bodies,
            // and sets no body flag of its own.
            bodyUIVisibility.value = false
            // Hide verify screen
            verifyBodyUIVisibility.value = false
            birthdayBodyUIVisibility.value = false
            pointsEarnedBodyUIVisibility.value = false

            // The arguments are positional in setHeaderUIModel's order: empty subtitle texts,
            // title shown, subtitle hidden, completion indicator shown, the points text twice, and
            // points visibility taken from isElevatedUserMboxValue.
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_address_title),
                getString(R.string.profile_completion_address_title) + getString(AndztpR.string.heading_text),
                "",
                "",
                true,
                false,
                true,
                getString(R.string.profile_completion_points_text),
                getString(R.string.profile_completion_points_text),
                isElevatedUserMboxValue
            )
            // Sends shop/account/complete-profile-address as the page path.
            callTrackState(subsection2 = "complete-profile-address")
        } else if (screenType == NAVIGATE_TO_ADD_EMAIL.toString()) {
            // set header footer visibility
            setHeaderFooterVisibility(true, true)

            //show add email ui
            addEmailBodyUIVisibility.postValue(true)

            // Hide Verify UI
            verifyBodyUIVisibility.value = false
            // Update Text Title
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_email_header_title),
                getString(R.string.profile_completion_email_header_title) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_email_header_sub_title),
                getString(R.string.profile_completion_email_header_sub_title),
                true, true, true,
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    getString(R.string.email_header)
                ),
                String.format(
                    getString(R.string.profile_completion_email_phone_number_points_text),
                    getString(R.string.email_header)
                ),
                isElevatedUserMboxValue
            )
            // shows footer text values
            setFooterUIModel(
                getString(R.string.profile_completion_email_footer_button_text),
                getString(R.string.profile_completion_footer_skip_text),
                verify = true, skip = true, enableButton = false
            )
            // EmailFlow true
            isEmailFlow = true

            // Add Email Field
            initEmailPhoneValidationUIModel()
            callTrackState(subsection2 = "profile-add-email")
        } else if (screenType == NAVIGATE_TO_INCOMPLETE_PROFILE.toString()) {
            // set header footer visibility
            setHeaderFooterVisibility(true, false)
            // Hide add phone screen
            bodyUIVisibility.value = false

            verifyBodyUIVisibility.value = false

            // Hide add email screen
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false

            // Hide add name screen
            addNameBodyUIVisibility.postValue(false)

            //Show Incomplete Screen
            inCompleteBodyUIVisibility.value = true
            pointsEarnedBodyUIVisibility.value = false
            // The incomplete description is a @Bindable getter with no backing field, so a
            // property change is raised after the flags are set to make bound views read it again.
            notifyPropertyChanged(BR.inCompleteProfileDesc)
            setHeaderUIModel(
                getString(R.string.complete_your_profile_later),
                getString(R.string.complete_your_profile_later) + getString(AndztpR.string.heading_text),
                "",
                "",
                "",
                "",
                false, false, false,
                "", "", false
            )
            callTrackState(subsection2 = "complete-profile-later")
            // This global flag is cleared after the incomplete screen is set up. Later calls to
            // getCompleteProfileDesc and getSincerelyHealthCompleteProfileDesc can then only reach
            // the "100" text or the no-points text.
            Constants.show200PointsInProfileCompletionFlow = false
        } else if (screenType == "NAVIGATE_TO_ADD_NAME") {
            // Installs an empty add-name model, so names typed on an earlier visit are dropped and
            // the length limits come from the fresh model.
            updateAddNameData(UserProfileCompleteAddNameUIModel())

            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            // Hide add email screen
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false
            addNameBodyUIVisibility.postValue(true)
            verifyBodyUIVisibility.value = false
            pointsEarnedBodyUIVisibility.value = false
            // set header footer visibility
            setHeaderFooterVisibility(true, true)
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_header_name_flow_title),
                getString(R.string.profile_completion_header_name_flow_title) + getString(AndztpR.string.heading_text),
                "",
                "",
                true, false,
                true,
                getString(R.string.profile_completion_points_text),
                getString(R.string.profile_completion_points_text),
                isElevatedUserMboxValue
            )
            // Positional footer arguments: the verify button and skip link are shown, and the
            // button starts disabled.
            setFooterUIModel(
                getString(R.string.save_and_continue),
                getString(R.string.profile_completion_footer_skip_text),
                true, true,false
            )
            callTrackState(subsection2 = "complete-profile-name")
        } else if (screenType == NAVIGATE_TO_ADD_BIRTHDAY.toString()) {
            // set header footer visibility
            setHeaderFooterVisibility(true, true)

            // Set Verify Body false
            verifyBodyUIVisibility.value = false
            // Hide add phone screen
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            pointsEarnedBodyUIVisibility.value = false
            // Hide add Email Field
            addEmailBodyUIVisibility.postValue(false)
            // set header text values
            setHeaderUIModel(
                getString(R.string.complete_your_profile),
                getString(R.string.complete_your_profile) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_get_a_birthday_treat_on_us),
                getString(R.string.profile_completion_get_a_birthday_treat_on_us) + getString(AndztpR.string.heading_text),
                getString(R.string.profile_completion_receive_a_treat),
                getString(R.string.profile_completion_receive_a_treat),
                true, true, true,
                getString(R.string.profile_completion_points_text),
                getString(R.string.profile_completion_points_text),
                isElevatedUserMboxValue
            )

            // Show Footer Buttons
            setFooterUIModel(
                getString(R.string.save_and_continue),
                getString(R.string.profile_completion_footer_skip_text),
                verify = true, skip = true, enableButton = false
            )

            // Adding DOB
            initBirthdayViewData()
            callTrackState(subsection2 = "complete-profile-birthday")
        } else if (screenType == "NAVIGATE_TO_PROFILE_COMPLETED") {

            // Hide add name screen
            addNameBodyUIVisibility.postValue(false)
            val goTo = true
            // The SincerelyHealth entry is shown only when shouldShowSincerelyHealth is true and
            // no pharmacy account exists. Otherwise the plain completed body is shown. Each choice
            // notifies its own description and sends its own analytics path.
            if (shouldShowSincerelyHealth && !userPreferences.getPharmacyAccountExists()) {
                sincerelyHealthEntryUIVisibility.value = true
                notifyPropertyChanged(BR.sincerelyHealthCompleteProfileDesc)
                callTrackState(subsection2 = "you-are-all-set",feature = "sincerely-health|account|ACIP-344377|ACIP-307739")
            } else {
                // goTo is always true here, so this always shows the completed body.
                profileCompletionUIVisibility.postValue(goTo)
                notifyPropertyChanged(BR.completeProfileDesc)
                callTrackState(subsection2 = "profile-completed")
            }

            verifyBodyUIVisibility.value = false
            // Hide add phone screen
            bodyUIVisibility.value = false
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.postValue(false)
            birthdayBodyUIVisibility.value = false
            pointsEarnedBodyUIVisibility.value = false
            // set header footer visibility
            setHeaderFooterVisibility(true, false)
            // The completed screen shows only the main title; the title, subtitle, indicator and
            // points are all hidden.
            setHeaderUIModel(
                getString(R.string.your_profile_is_complete),
                getString(R.string.your_profile_is_complete) + getString(AndztpR.string.heading_text),
                "",
                "",
                "",
                "",
                false, false, false,
                "", "", false
            )
        } else if (screenType == NAVIGATE_TO_POINTS_EARNED.toString()) {
            // set header footer visibility
            setHeaderFooterVisibility(true, true)

            // Hide other body screens and show points earned
            bodyUIVisibility.value = false
            // The points-earned step hides every other body with value, including the incomplete
            // and completed bodies, so none of them can show under it.
            verifyBodyUIVisibility.value = false
            addEmailBodyUIVisibility.value = false
            birthdayBodyUIVisibility.value = false
            addNameBodyUIVisibility.value = false
            inCompleteBodyUIVisibility.value = false
            profileCompletionUIVisibility.value = false
            pointsEarnedBodyUIVisibility.value = true
            // The title comes from getPointAllocationTitleText with the current isEmailFlow, so it
            // names the contact type from the last add step.
            setHeaderUIModel(
                getPointAllocationTitleText(isEmailFlow),
                "${getPointAllocationTitleText(isEmailFlow)} ${getString(AndztpR.string.heading_text)}",
                "",
                "",
                "",
                "",
                false, false, false,
                "", "", false
            )
            // Only the continue button is shown, enabled at once, with no skip link.
            setFooterUIModel(
                getString(AndztpR.string.continue_btn),
                "",
                verify = true,
                skip = false,
                enableButton = true
            )
        } else if (screenType == NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY.toString()){
            profileCompletionUIVisibility.value = false
            inCompleteBodyUIVisibility.value = false
            sincerelyHealthBirthdayUIVisibility.value = true
            // navValue is set before callTrackState so that this screen load carries it;
            // callTrackState clears it afterwards.
            navValue = "cta:account:you-are-all-set|link|setup-sincerely-health"
            callTrackState(subsection2 = "confirm-your-year",feature = "sincerely-health|account|ACIP-344377|ACIP-307739")
        }else if (screenType == NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS.toString()){
            profileCompletionUIVisibility.value = false
            inCompleteBodyUIVisibility.value = false
            sincerelyHealthBirthdayUIVisibility.value = false
            sincerelyHealthSuccessUIVisibility.value = true
            // Same pattern: this navValue goes out with the success screen's event and is then
            // cleared.
            navValue = "cta:account:confirm-your-year|link|setup-sincerely-health-profile"
            callTrackState(subsection2 = "health-profile-setup-completed",feature = "sincerely-health|account|ACIP-344377|ACIP-307739")
        }
    }
    /**
     * True for every screen string except the incomplete, completed and two SincerelyHealth
     * screens.
     */
    fun isNotSpecialScreen(screenName: String) = screenName != NAVIGATE_TO_INCOMPLETE_PROFILE.toString() &&
            screenName != NAVIGATE_TO_PROFILE_COMPLETED.toString() &&
            screenName != NAVIGATE_TO_SINCERELY_HEALTH_BIRTHDAY.toString() &&
            screenName != NAVIGATE_TO_SINCERELY_HEALTH_SUCCESS.toString()

    /**
     * For an elevated user the text depends on two flags. Both false gives the no-points text,
     * both true gives "200", and exactly one true gives "100". For example, the global flag
     * cleared by the incomplete screen but isPointsAllocationStatusSuccess true gives "100". A
     * non-elevated user always gets the no-points text.
     */
    @Bindable
    fun getCompleteProfileDesc() = if (isElevatedUserMboxValue) {
        if (!Constants.show200PointsInProfileCompletionFlow && !isPointsAllocationStatusSuccess) {
            getString(R.string.your_profile_is_complete_desc_without_points)
        } else if(Constants.show200PointsInProfileCompletionFlow && isPointsAllocationStatusSuccess) {
            java.lang.String.format(
                getString(R.string.your_profile_is_complete_desc_with_points),
                "200"
            )
        } else{
            java.lang.String.format(
                getString(R.string.your_profile_is_complete_desc_with_points),
                "100"
            )
        }
    } else {
        getString(R.string.your_profile_is_complete_desc_without_points)
    }

    /**
     * Makes the same two-flag decision as getCompleteProfileDesc, but the with-points cases use
     * the SincerelyHealth message.
     */
    @Bindable
    fun getSincerelyHealthCompleteProfileDesc() = if (isElevatedUserMboxValue) {
        if (!Constants.show200PointsInProfileCompletionFlow && !isPointsAllocationStatusSuccess) {
            getString(R.string.your_profile_is_complete_desc_without_points)
        } else if(Constants.show200PointsInProfileCompletionFlow && isPointsAllocationStatusSuccess) {
            java.lang.String.format(
                getString(R.string.sincerely_health_profile_complete_desc_with_points),
                "200"
            )
        } else{
            java.lang.String.format(
                getString(R.string.sincerely_health_profile_complete_desc_with_points),
                "100"
            )
        }
    } else {
        getString(R.string.your_profile_is_complete_desc_without_points)
    }

    /**
     * Always fills the bottom-sheet text with "100", whatever the user's status.
     */
    @Bindable
    fun getPointsAllocationSubHeader(): String = java.lang.String.format(
        getString(R.string.identity_info_added_bottom_sheet_text),
        "100"
    )

    /**
     * Builds the texts for the SincerelyHealth birthday-year screen; the last two values are
     * passed to SincerelyHealthUiModel as they are.
     */
    fun getSincerelyHealthBirthdayUiModel(): SincerelyHealthUiModel{
        return SincerelyHealthUiModel(
            getString(R.string.sincerely_health_confirm_birthday_year),
            getString(R.string.sincerely_health_lets_add_birthday_year),
            getString(R.string.sincerely_health_year_subtitle),
            getString(R.string.sincerely_health_setup_button_txt),
            "BIRTHDAY",
            true
        )
    }

    /**
     * Keeps the existing model, so typed phone and email values survive, while clearing the error
     * flag and enabling the field. Assigning the same instance back to value still notifies
     * observers.
     */
    private fun initEmailPhoneValidationUIModel() {
        // Email Phone Validation Data
        val emailPhoneData = userProfileCompletePhoneUIModel.value ?: UserProfileCompletePhoneUIModel()
        emailPhoneData.isErrorShown.set(false)
        emailPhoneData.enableEditText.set(true)
        userProfileCompletePhoneUIModel.value = emailPhoneData
    }

    /**
     * Shows the birthday body and installs a new model with empty input, an empty message and no
     * error.
     */
    private fun initBirthdayViewData() {
        birthdayBodyUIVisibility.value = true
        val dateModel = UserProfileCompleteBirthdayUIModel()
        dateModel.dateWithoutYear.set("")
        dateModel.errorMessage.set("")
        dateModel.showError.set(false)
        updateBirthDayData(dateModel)
    }

    /**
     * Every text takes its email or phone variant from isEmailFlow, and userContactInfo comes from
     * the shared add-step model. The new model replaces any error left over from an earlier
     * verify.
     */
    private fun initPhoneVerifyUIModel() {

        // Verify Phone Model Data
        val phoneVerifyModel = UserProfileCompleteVerifyPhoneUIModel()
        phoneVerifyModel.errorMessage = ""
        phoneVerifyModel.isErrorShown = false
        phoneVerifyModel.userContactInfo =
            if (isEmailFlow) getEmailFromUIModel() else getPrimaryPhoneNoFromUIModel()
        phoneVerifyModel.tryDiffActionText = if (isEmailFlow)
            getString(AndztpR.string.auth_text_mfa_email_links)
        else
            getString(R.string.pp_try_a_different_number)

        phoneVerifyModel.tryDiffActionTextDes = if (isEmailFlow)
            getString(AndztpR.string.auth_try_diff_email_content_desc)
        else
            getString(R.string.pp_try_a_different_number_desc)


        phoneVerifyModel.textMarketingConsentTitle =
            if (isEmailFlow) getString(R.string.profile_completion_user_email_checkbox_message)
            else
                getString(R.string.pp_sms_market_communication_checkbox_title)

        phoneVerifyModel.marketCommunicationDescription =
            if (isEmailFlow) getString(R.string.pp_email_market_communication_checkbox_content)
            else
                getString(R.string.pp_sms_market_communication_checkbox_content)

        phoneVerifyModel.subTextMarketingConsent =
            if (isEmailFlow) getString(R.string.pp_email_market_communication_checkbox_sub_description)
            else
                getString(R.string.pp_sms_market_communication_checkbox_sub_description)
        updateVerifyPhoneData(phoneVerifyModel)
    }
    //Set header and footer visibility
    private fun setHeaderFooterVisibility(header: Boolean, footer: Boolean) {
        // Sets both flags with value, so callers must be on the main thread.
        headerUIVisibility.value = header
        footerUIVisibility.value = footer
    }
    //Search Email Phone APIs
    fun callApiForPhoneSearch(request: CustomerPhoneNoSearchRequest) {
        // Only a SUCCESS response is forwarded unchanged. Any other status is rewrapped with null
        // data and FAILED status, with message and code defaulting to empty strings.
        doInIo {
            val apiResponse = searchEmailPhoneUseCase.fetchPhoneNoSearch(request)
            if (apiResponse.status == DataWrapper.STATUS.SUCCESS) {
                _phoneSearchApiSuccessResponse.postValue(apiResponse)
            } else {
                phoneSearchApiErrorResponse.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        apiResponse.message ?: "",
                        apiResponse.errorCode ?: ""
                    )
                )
            }
        }
    }
    /**
     * Returns true only for input of exactly maxLength, 5, characters that isValidBirthday
     * accepts; that case also clears the error and enables the footer. A 5-character input that
     * fails shows the error and disables the footer. Any other length only disables the footer, so
     * an earlier error stays on screen.
     */
    fun validateDOB(date: String): Boolean {
        var isValidDOBFormat = false
        if (date.isNotEmpty() && date.length == maxLength) {
            val isValid = isValidBirthday(date)
            if (isValid) {
                clearBirthdayErrorMessage()
                enableOrDisableFooterButton(true)
                isValidDOBFormat = true
            } else {
                showBirthdayErrorMessage(getString(R.string.enter_valid_birthday_txt))
                enableOrDisableFooterButton(false)
            }
        } else {
            enableOrDisableFooterButton(false)
        }
        return isValidDOBFormat

    }
    /**
     * A null date is checked as the empty string.
     */
    fun isValidBirthday(date: String?) = DateConversionUtils.getDealsBdayValidatedDate(date.orEmpty())
    /**
     * Sets the message before raising showError, so a view reacting to the flag already has the
     * text. Nothing happens while the model is null.
     */
    fun showBirthdayErrorMessage(message: String?) {
        userProfileCompleteBirthdayUIModel.value?.apply {
            errorMessage.set(message.orEmpty())
        }
        userProfileCompleteBirthdayUIModel.value?.apply {
            showError.set(true)
        }
    }
    /**
     * Clears the text before lowering the flag, mirroring showBirthdayErrorMessage.
     */
    fun clearBirthdayErrorMessage() {
        // updating error message field
        userProfileCompleteBirthdayUIModel.value?.apply {
            errorMessage.set("")
        }

        // updating show error field
        userProfileCompleteBirthdayUIModel.value?.apply {
            showError.set(false)
        }
    }

    /**
     * On success, a pointsAllocationStatus in the data is lowercased and stored in
     * isPointsAllocationStatusSuccess before the success event is posted, so observers of the
     * event read the updated flag. A missing status leaves the flag unchanged. Failure is
     * rewrapped like the search calls.
     */
    fun callAPIForDOBUpdate(birthdayDate: String, pointAllocationStatus: Boolean = false) {
        doInIo {
            val response = profileRepository.updateUserDOBApi(birthdayDate, pointAllocationStatus)
            if (response.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
                response.data?.pointsAllocationStatus?.lowercase(Locale.ROOT)
                    ?.let { isPointsAllocationStatusSuccess = getPointsAllocationStatusSuccess(it) }
                birthdayUpdateApiSuccessResponse.postValue(response)
            } else {
                birthdayUpdateApiErrorResponse.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        response.message ?: "",
                        response.errorCode ?: ""
                    )
                )
            }
        }
    }
    /**
     * Order matters: navValue is set first, so the add step's screen-load event sent inside
     * initViewData carries it and clears it. The reset in between empties the entered phone and
     * email and ends the unverified flow before the add step is rebuilt.
     */
    fun tryADifferentClick() {
        navValue = getNavValueForTryDifferentClick()
        clearAndResetVerifyScreen()
        initViewData(
            if (isEmailFlow) NAVIGATE_TO_ADD_EMAIL.toString()
            else NAVIGATE_TO_ADD_PHONE.toString()
        )
    }

    /**
     * Phone flow, not unverified, gives
     * cta:account:lets-verify-number|linkclick|try-a-different-number. Email flow for an
     * unverified user gives
     * cta:account:profile-add-email:lets-verify-email|linkclick|try-a-different-email.
     */
    fun getNavValueForTryDifferentClick() : String {
        val firstAnalytics = if (isEmailFlow) "profile-add-email" else "profile-add-number"
        val secondAnalytics = if (isEmailFlow) "lets-verify-email" else "lets-verify-number"
        val navValue =  if (isEmailFlow) "cta:account:%s|linkclick|try-a-different-email" else "cta:account:%s|linkclick|try-a-different-number"

        return String.format(navValue, if (isFromUnverifiedFlow) "${firstAnalytics}:${secondAnalytics}" else secondAnalytics)
    }
    /**
     * Besides hiding the verify body and clearing the inputs, cancels any running resend wait.
     */
    private fun clearAndResetVerifyScreen() {
        verifyBodyUIVisibility.postValue(false)
        resendWaitTimeJob?.cancel()
        userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.set("")
        userProfileCompletePhoneUIModel.value?.emailAddress?.set("")
        isFromUnverifiedFlow = false
    }
    /**
     * Holds the running resend wait, so that a new wait or a reset can cancel it.
     */
    private var resendWaitTimeJob: Job? = null
    /**
     * Taken from the first factor of an OTP or resend response and sent back with callResendApi.
     */
    var factorId = ObservableField("")

    /**
     * Set together with factorId from the first factor of a successful OTP response.
     */
    var factorType = ObservableField("")

    /**
     * Set from a successful resend response, and empty when that response carries none.
     */
    var oktaId = ObservableField("")
    /**
     * Sent with OTP and resend requests; an unset value goes out as an empty string.
     */
    var customerId = ObservableField("")
    /**
     * Filled by the two learn-more methods with the collapsed or expanded wording for the current
     * flow.
     */
    var contentDescForMarketCommunicationCheckboxDescTxt = ObservableField("")

    private val _isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()
    val isErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isErrorMsg
    /**
     * Posted by callResendApi when the resend does not succeed.
     */
    private val _isResendApiErrorMsg =
        SingleLiveEvent<DataWrapper<Any>>()
    val isResendApiErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isResendApiErrorMsg
    /**
     * Posted by requestForOtp both for a failed OTP request and when no network is available.
     */
    private val _isOTPErrorMsg = SingleLiveEvent<DataWrapper<Any>>()
    val isOTPErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() = _isOTPErrorMsg
    /**
     * Posted true by requestForOtp when a successful response has data, even if that data lists no
     * factors.
     */
    val _navigateToVerifyOtpLiveData = SingleLiveEvent<Boolean>()
    val navigateToVerifyOtpLiveData: SingleLiveEvent<Boolean>
        get() = _navigateToVerifyOtpLiveData

    /**
     * Read by the completed step to choose between the SincerelyHealth entry and the plain
     * completed body.
     */
    var shouldShowSincerelyHealth = false
    /**
     * The progress flag is an ObservableField set from inside the coroutine, true before the
     * resend call and false after it, whatever the result.
     */
    fun callResendApi() {
        doInIo {
            isVerifyOtpProgressBarShown.set(true)
            val resendMobileOtpResponse = ppMobileOtpUseCase.resendMobileOtp(
                factorId.get() ?: "",
                customerId.get() ?: ""
            )
            isVerifyOtpProgressBarShown.set(false)
            if (resendMobileOtpResponse.status == DataWrapper.STATUS.SUCCESS) {
                resendMobileOtpResponse.data?.let {
                    oktaId.set(it.oktaId ?: "")
                    // A non-empty list stores the first factor's id and an empty list leaves
                    // factorId unchanged. A null list still enters the branch and sets factorId to
                    // an empty string, because a null isEmpty() result is not true.
                    if (it.factors?.isEmpty() != true) factorId.set(it.factors?.get(0)?.id ?: "")
                }
            } else {
                // The failure wrapper is built only when customErrorObject is present; without it
                // the event carries null.
                _isResendApiErrorMsg.postValue(
                    resendMobileOtpResponse.customErrorObject?.let {
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            resendMobileOtpResponse.message ?: "",
                            resendMobileOtpResponse.errorCode ?: "", it
                        )
                    }
                )
            }
        }
    }


    var isVerifyOtpProgressBarShown = ObservableField(false)
    /**
     * Shown by the verify step and hidden by most other steps and by clearAndResetVerifyScreen.
     */
    var verifyBodyUIVisibility = MutableLiveData<Boolean>()
    /**
     * Shown by the add-name step and hidden by the incomplete, completed and points-earned steps.
     */
    var addNameBodyUIVisibility = MutableLiveData<Boolean>()
    /**
     * Shown by the completed step when the SincerelyHealth entry is not chosen, and hidden by the
     * points-earned and SincerelyHealth steps.
     */
    var profileCompletionUIVisibility = MutableLiveData<Boolean>()

    /**
     * Posted true by the points-earned continue click when the next step is the address step.
     */
    private val _isBottomSheetVisible = SingleLiveEvent<Boolean>()
    val isBottomSheetVisible: SingleLiveEvent<Boolean>
        get() = _isBottomSheetVisible
    /**
     * One-shot analytics value: set before a screen load, sent by callTrackState as sf.nav, then
     * cleared.
     */
    var navValue: String? = null
    /**
     * The last screen string passed to initViewData, empty before the first step. The close and
     * skip analytics values are keyed on it.
     */
    var screenName: String = ""

    /**
     * Nothing happens when the application context is null. With no network, an OTP error is
     * posted that carries the network message and, where other calls put the error code, the
     * network error title. Otherwise isEmailFlow chooses between an SMS request with the
     * unformatted number and an email request, and the progress view is hidden before the result
     * is examined.
     */
    fun requestForOtp(emailPhone: String?) {
        Settings.GetSingltone().appContext?.apply {
            if (NetworkUtils.isNetworkAvailable(this)) {
                showProgressView()
                doInIo {
                    val otpResponse = if (!isEmailFlow)
                        // The phone request uses MOBILE_FACTOR_TYPE and the stored customerId,
                        // empty when unset.
                        ppMobileOtpUseCase.fetchMobileOtp(
                            CustomerPhoneNoSearchRequest(AppStringUtils.getUnformattedPhoneNumber(emailPhone ?: "")),
                            customerId.get() ?: "",
                            MOBILE_FACTOR_TYPE

                        )
                    else {
                        ppMobileOtpUseCase.fetchEmailOtp(
                            EmailOtpRequest(
                                emailPhone ?: ""
                            ),
                            customerId.get() ?: "",
                            Constants.EMAIL_FACTOR_TYPE

                        )
                    }
                    hideProgressView()
                    if (otpResponse.status == DataWrapper.STATUS.SUCCESS) {
                        otpResponse.data?.run {
                            // Only the first factor's id and type are stored. The navigation event
                            // is posted whether or not factors were present, but not when the data
                            // is null.
                            if (this.factors.isNotEmpty()) {
                                factorId.set(this.factors.firstOrNull()?.id)
                                factorType.set(this.factors.firstOrNull()?.factorType)
                            }
                            _navigateToVerifyOtpLiveData.postValue(true)
                        }
                    } else {
                        // Failure is rewrapped with null data and FAILED status, with message and
                        // code defaulting to empty strings.
                        _isOTPErrorMsg.postValue(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                otpResponse.message ?: "",
                                otpResponse.errorCode ?: ""
                            )
                        )
                    }
                }
            } else {
                _isOTPErrorMsg.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        BannerUtils.getString(R.string.pp_network_error_message),
                        BannerUtils.getString(R.string.pp_network_error_title)
                    )
                )
            }
        }
    }

    // Setting Content desc for collapsed learn more option
    fun setContentDescForCollapsedLearnMore() {
        // Fills the current flow's content description with the collapsed state and the expand
        // action.
        if (isEmailFlow) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                getString(
                    R.string.pp_email_market_communication_checkbox_content_desc,
                    getString(R.string.collapsed), getString(AndztpR.string.expand)
                )
            )

        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                getString(
                    R.string.pp_sms_market_communication_checkbox_content_desc,
                    getString(R.string.collapsed), getString(AndztpR.string.expand)
                )
            )
        }
    }
    // Setting content desc for expanded learn more option
    fun setContentDescForExpandedLearnMore() {
        // Fills the same description with the expanded state and the collapse action.
        if (isEmailFlow) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                getString(R.string.pp_email_market_communication_checkbox_content_desc,
                    getString(R.string.expanded), getString(R.string.collapse))
            )
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                getString(R.string.pp_sms_market_communication_checkbox_content_desc,
                    getString(R.string.expanded), getString(R.string.collapse))
            )
        }
    }

    // Search Email API V2
    fun callApiForEmailSearch(request: CustomerEmailSearchRequest) {
        // Mirrors callApiForPhoneSearch for the V2 email search, with the same rewrapping of
        // failures.
        doInIo {
            val apiResponse = searchEmailPhoneUseCase.fetchEmailSearchV2(request)
            if (apiResponse.status == DataWrapper.STATUS.SUCCESS) {
                _emailSearchApiSuccessResponseV2.postValue(apiResponse)
            } else {
                emailSearchApiErrorResponse.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        apiResponse.message ?: "",
                        apiResponse.errorCode ?: ""
                    )
                )
            }
        }
    }

    // set footer data
    fun setFooterUIModel(
        buttonText: String = "", skipText: String = "",
        verify: Boolean = true, skip: Boolean = true, enableButton: Boolean = false
    ) {
        // Creates a new footer model for each call, so button state from the previous step does
        // not carry over.
        updateFooterData(
            UserProfileCompleteFooterUIModel(
                buttonText, skipText,
                verify, skip, enableButton
            )
        )
    }

    // set header data
    fun setHeaderUIModel(
        mainTitleText: String = "",
        mainTitleContentDesc: String = "", titleText: String = "",
        titleTextContentDesc: String = "",
        subTitleText: String = "",
        textContentDesc: String = "",
        titleTextVisibility: Boolean = false,
        subTitleTextVisibility: Boolean = false,
        profileCompletionIndicatorVisibility: Boolean = true,
        profileCompletePointsText: String = "",
        profileCompletePointsContentDesc: String = "",
        profileCompletePointsVisibility: Boolean = false
    ) {
        // The model constructor takes its arguments by position, so their order here must match
        // it.
        updateHeaderData(
            UserProfileCompleteHeaderUIModel(
                mainTitleText,
                mainTitleContentDesc, titleText,
                titleTextContentDesc,
                subTitleText, textContentDesc,
                titleTextVisibility,
                subTitleTextVisibility,
                profileCompletionIndicatorVisibility,
                profileCompletePointsText,
                profileCompletePointsContentDesc,
                profileCompletePointsVisibility
            )
        )
    }

    /**
     * Formats the string resource with the given arguments and pairs the result with the error
     * flag.
     */
    private fun createResponse(
        isError: Boolean,
        stringMessage: Int,
        vararg formatArg: Any
    ): Pair<Boolean, String> =
        Pair(isError, getString(stringMessage, *formatArg))

    //Name Validation
    fun handleNameValidations(name: String, isFirstName: Boolean): Pair<Boolean, String> {
        // For blank name
        val response = when {
            // The checks run in order and the first match wins: blank, then length, then special
            // characters; a valid name gives (false, ""). For example, "   " gets the blank error,
            // not the length error, and " A " trims to one character and gets the length error
            // filled with 2 and the maximum.
            name.isBlank() -> {
                if (isFirstName) {
                    true to getString(AndztpR.string.first_name_blank_error)
                } else {
                    true to getString(AndztpR.string.last_name_blank_error)
                }
            }
            // For length of name
            lengthNameValidation(name, isFirstName) -> {
                if (isFirstName) {
                    // The maximum falls back to 30 while the add-name model is null, the same
                    // limit that lengthNameValidation checks.
                    createResponse(
                        true, R.string.new_shopper_info_first_name_length_error,
                        2,
                        profileAddNameUIModel?.maxFirstNameLength ?: 30
                    )
                } else {
                    createResponse(
                        true, R.string.new_shopper_info_last_name_length_error,
                        2,
                        profileAddNameUIModel?.maxLastNameLength ?: 30
                    )
                }
            }
            // For special character
            Util.newSpecialCharactersValidation(name) ->
                createResponse(
                    true, R.string.shopper_info_new_name_char_num_error
                )
            else -> false to ""
        }
        return response
    }

    //Length of name for first name and last name
    private fun lengthNameValidation(name: String, isFirstName: Boolean): Boolean {
        // A true result means the name is outside the allowed length, not that it passes.
        return if (isFirstName) {
            lengthCheck(
                name,
                2,
                profileAddNameUIModel?.maxFirstNameLength ?: 30
            )
        } else {
            lengthCheck(
                name,
                2,
                profileAddNameUIModel?.maxLastNameLength ?: 30
            )
        }
    }
    /**
     * Measures the trimmed name. With limits 2 and 30, a 1- or 31-character name is rejected and
     * any length from 2 to 30 passes.
     */
    private fun lengthCheck(name: String, minNameLength: Int, maxNameLength: Int) =
        name.trim().length < minNameLength || name.trim().length > maxNameLength

    /**
     * Null names are sent as empty strings. The call is made directly, without doInIo, and the
     * result arrives through _fullNameLiveData.
     */
    fun callUpdateFullNameApi(
        firstName: String?,
        lastName: String?,
        pointAllocationState: Boolean
    ) {
        profileRepository.updateFullName(
            _fullNameLiveData,
            firstName.orEmpty(),
            lastName.orEmpty(),
            pointAllocationState
        )
    }

    fun getFirstName() = userPreferences.firstName

    /**
     * Acts only in the unverified flow. It pre-fills the phone or email field with the stored
     * value when the stored verified flag is exactly false and the value is not empty; a null flag
     * leaves the field untouched.
     */
    fun checkAndSetIfFromVerify() {
        if (!isFromUnverifiedFlow)
            return
        if (!isEmailFlow) {
            if (userPreferences.isPhoneFactorVerified != null && userPreferences.isPhoneFactorVerified == false && userPreferences.phoneNumber.isNotEmpty()) {
                userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.set(userPreferences.phoneNumber)
            }
        } else {
            if (userPreferences.isEmailFactorVerified != null && userPreferences.isEmailFactorVerified == false && userPreferences.email.isNotEmpty()) {
                userProfileCompletePhoneUIModel.value?.emailAddress?.set(userPreferences.email)
            }
        }
    }

    /**
     * Returns an empty string when the model or the field is missing; the email getter below does
     * the same.
     */
    fun getPrimaryPhoneNoFromUIModel() =
        userProfileCompletePhoneUIModel.value?.primaryPhoneNumber?.get().orEmpty()

    fun getEmailFromUIModel() = userProfileCompletePhoneUIModel.value?.emailAddress?.get().orEmpty()

    /**
     * Joins the email or phone label and the points-added text with a single space.
     */
    fun getPointAllocationTitleText(isEmailFlow: Boolean): String {
        return "${if (isEmailFlow) getString(R.string.title_email) else getString(R.string.hint_phone_number)} ${
            getString(
                R.string.cp_points_added
            )
        }"
    }


    /**
     * The expected value is lowercased with Locale.ROOT, and callAPIForDOBUpdate lowercases the
     * status the same way, so case differences do not matter. An empty status gives false.
     */
    fun getPointsAllocationStatusSuccess(status: String) =
        if (status.isNotNullOrEmpty()) {
            status == Utils.PointsAllocationStatus.SUCCESS.toString().lowercase(Locale.ROOT)
        } else {
            false
        }


    /**
     * Builds a three-part page path, or a four-part one when subsection3 is given. For example,
     * callTrackState("complete-profile-birthday") sends shop/account/complete-profile-birthday
     * with sf.action set to screenLoad. navValue and feature are added only when present, and
     * navValue is cleared afterwards so it goes out with one event only.
     */
    fun callTrackState(subsection2: String, subsection3: String = "", feature: String? = null) {
        val pagePath =
            if (subsection3.isNotEmpty()) PagePath(
                "shop",
                "account",
                subsection2,
                subsection3
            )
            else PagePath(
                "shop",
                "account",
                subsection2
            )

        // ConcurrentHashMap rejects null keys and values, so the nullable entries are added only
        // inside let.
        val advanceHashMap = ConcurrentHashMap<String, Any>()
        advanceHashMap["sf.action"] = "screenLoad"
        navValue?.let {
            advanceHashMap["sf.nav"] = it
        }

        feature?.let { advanceHashMap["sf.feature"] = it }
        AdobeAnalytics.trackStateWithMap(pagePath, advanceHashMap)
        navValue = null
    }
    /**
     * Starts at 0 until updateUserProfileCompletionPercentage posts the computed value.
     */
    val profileCompletionPercentage = MutableLiveData(0)

    /**
     * The keys must match the screen strings that initViewData stores. For example, the birthday
     * step gives cta:account:complete-profile-birthday|button|complete-profile-birthday-exit;
     * screens without a key give an empty string.
     */
    fun getCloseIconNavValue(): String {
        return when(this.screenName){
            "NAVIGATE_TO_ADD_NAME" -> {"cta:account:complete-profile-name|button|complete-profile-name-exit"}
            "NAVIGATE_TO_VERIFY_EMAIL" -> {"cta:account:%s|button|%s-exit".format("lets-verify-email", "lets-verify-email")}
            "NAVIGATE_TO_VERIFY_PHONE" -> {"cta:account:%s|button|%s-exit".format("lets-verify-number", "lets-verify-number")}
            "NAVIGATE_TO_ADD_BIRTHDAY" -> {"cta:account:%s|button|%s-exit".format("complete-profile-birthday", "complete-profile-birthday")}
            "NAVIGATE_TO_ADD_EMAIL" -> {"cta:account:%s|button|%s-exit".format("profile-add-email", "profile-add-email")}
            "NAVIGATE_TO_ADD_PHONE" -> {"cta:account:%s|button|%s-exit".format("profile-add-number", "profile-add-number")}

            else -> ""
        }
    }
    /**
     * The map is built on each call. For example, the add-name step gives
     * cta:account:complete-profile-name|linkclick|skip-this-step; screens not in the map give an
     * empty string.
     */
    fun getSkipClickNavValue(): String {
        val message = mapOf(
            "NAVIGATE_TO_ADD_PHONE" to "profile-add-number",
            "NAVIGATE_TO_ADD_EMAIL" to "profile-add-email",
            "NAVIGATE_TO_VERIFY_PHONE" to "lets-verify-number",
            "NAVIGATE_TO_VERIFY_EMAIL" to "lets-verify-email",
            "NAVIGATE_TO_ADD_BIRTHDAY" to "complete-profile-birthday",
            "NAVIGATE_TO_ADD_NAME" to "complete-profile-name"
        )
            .get(this.screenName)?.let { "cta:account:%s|linkclick|skip-this-step".format(it) } ?: ""
        return message
    }

    companion object {
        /**
         * Passed as the factor type of the SMS OTP request in requestForOtp.
         */
        const val MOBILE_FACTOR_TYPE = "sms"
        /**
         * The resend wait in milliseconds, 30000, which is 30 seconds, as passed to delay.
         */
        private const val RESEND_CODE_WAIT_TIME = 30000L
    }

    /**
     * The dependencies are built when the factory instance is created, so every view model created
     * by one factory shares them. create ignores modelClass and always returns this view model
     * cast to T.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        private val searchEmailPhoneUseCaseImpl =
            SearchEmailPhoneUseCaseImpl(SearchEmailPhoneRepositoryImpl("User_Profile_Completion"))
        /**
         * Both preference objects use the application context from the Settings singleton.
         */
        private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        private val ppMobileOtpUseCaseImpl =
            PPMobileOtpUseCaseImpl(PPMobileOtpRepositoryImpl("Phone_Number_Used_In_Store"))
        val profileRepository = ProfileRepository()

        /**
         * The cast is unchecked because create always builds UserProfileCompleteViewModel,
         * whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserProfileCompleteViewModel(
                searchEmailPhoneUseCaseImpl,
                userPreferences,
                deliveryTypePreferences,
                profileRepository,
                ppMobileOtpUseCaseImpl
            ) as T
        }
    }
}
