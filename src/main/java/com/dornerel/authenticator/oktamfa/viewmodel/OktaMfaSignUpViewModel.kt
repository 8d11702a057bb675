/*
 * Backs the multi-factor sign-up screen through data-binding properties: the user picks an email
 * or phone flow, enters a value, gets it validated and sends it to the repository. Each bindable
 * setter stores its value and then calls notifyPropertyChanged, so layouts refresh as soon as a
 * field changes. Focus changes drive validation and the enabling of the submit buttons.
 * postSignUpDetails builds the request from the current flow, and results arrive in
 * oktaSignUpLiveData. Separate flags drive the SSO account-linking sheet, the button text,
 * analytics and TalkBack, and a nested Factory builds the view model from a context and a
 * repository.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.StringUtils.Companion.isValidEmail
import com.dornerel.authenticator.util.StringUtils.Companion.isValidLength
import com.dornerel.authenticator.util.StringUtils.Companion.isValidUSANumber
import com.dornerel.authenticator.util.StringUtils.Companion.isValidUSANumberWithOneAllowed
import com.dornerel.authenticator.util.StringUtils.Companion.isValidUSPhoneNumberFormat
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class OktaMfaSignUpViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel(), SSOViewModel {
    private val ssoAppRepository = SSOAppRepository(context)
    private val ssoAccountRepository = SSOAccountRepository(context)
    val oktaPreferences = OktaPreferences(context)
    val oktaMfaPreferences = OktaMfaPreferences(context)
    /**
     * initializeSSO is called while the object is being constructed, so both repository fields
     * above must stay declared before this line; if they were moved below it, they would not yet
     * be initialized when the call runs.
     */
    var ssoLiveData :LiveData<DataWrapper<List<AppsAccount>>> = initializeSSO(
        ssoAppRepository = ssoAppRepository,
        ssoAccountRepository = ssoAccountRepository,
        ssoSettings = OktaMfaDataHelper.ssoSettings,
        onlyFetchApps = false
    )
    val oktaSignUpLiveData = MutableLiveData<DataWrapper<OktaMfaSignUpResponse>>()
    /**
     * These labels tell the repository which flow a sign-up request uses.
     */
    private val PHONE = "Phone"
    private val EMAIL = "Email"

    @get:Bindable
    var mOktaMfaSignUpResponse: OktaMfaSignUpResponse? = null

    @get:Bindable
    var enableEmailFlow = !OktaMfaDataHelper.moduleData?.tempEmail.isNullOrEmpty()
        set(enableEmailFlow) {
            field = enableEmailFlow
            analyticsTrackState()
            notifyPropertyChanged(BR.enableEmailFlow)
        }

    @get:Bindable
    var enableGuestMode : Boolean = OktaMfaDataHelper.moduleData?.isUMAApp != false
        set(enableGuestMode) {
            field = enableGuestMode
            notifyPropertyChanged(BR.enableGuestMode)
        }

    @get:Bindable
    var phoneNumber = OktaMfaDataHelper.oktaUserData?.phoneNumber ?: ""
        set(phoneNumber) {
            field = phoneNumber
            notifyPropertyChanged(BR.phoneNumber)
        }

    @get:Bindable
    var mfaEmail = OktaMfaDataHelper.oktaUserData?.email ?: ""
        set(mfaEmail) {
            field = mfaEmail
            notifyPropertyChanged(BR.mfaEmail)
        }

    @get:Bindable
    var emailErrorMessage: String? = null
        set(emailErrorMessage) {
            field = emailErrorMessage
            notifyPropertyChanged(BR.emailErrorMessage)
        }

    @get:Bindable
    var phoneErrorMessage: String? = null
        set(phoneErrorMessage) {
            field = phoneErrorMessage
            notifyPropertyChanged(BR.phoneErrorMessage)
        }

    @get:Bindable
    var isPhoneSubmitButtonEnable = false
        set(phoneSubmitButtonEnable) {
            field = phoneSubmitButtonEnable
            notifyPropertyChanged(BR.phoneSubmitButtonEnable)
        }

    @get:Bindable
    var isEmailSubmitButtonEnable = false
        set(emailSubmitButtonEnable) {
            field = emailSubmitButtonEnable
            notifyPropertyChanged(BR.emailSubmitButtonEnable)
        }

    @get:Bindable
    var isEmailErrorShown = false
        set(emailErrorShown) {
            field = emailErrorShown
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isPhoneErrorShown = false
        set(phoneErrorShown) {
            field = phoneErrorShown
            notifyPropertyChanged(BR.phoneErrorShown)
        }

    @get:Bindable
    var isProgressBarShown = false
        set(progressBarShown) {
            field = progressBarShown
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var enableAccessibilityTalkBack = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableAccessibilityTalkBack)
        }

    /**
     * The number is first stripped of formatting. If isValidUSANumber accepts the stripped value,
     * it is returned as is; otherwise its first character is dropped.
     */
    fun removePhoneNumberFormatting(phoneNumber: String): String {
        val strippedPhoneNumber = StringUtils.getUnformattedPhoneNumber(phoneNumber)
        return if(isValidUSANumber(strippedPhoneNumber, 0)){
            strippedPhoneNumber
        }else strippedPhoneNumber.drop(1)
    }


    fun postSignUpDetails(networkConfig: NetworkConfig<Parcelable>?):
            LiveData<DataWrapper<OktaMfaSignUpResponse>> {
        // Only the field for the active flow is sent; the other is an empty string. A missing
        // banner name also becomes empty. The repository receives oktaSignUpLiveData to post into.
        return oktaMfaRepository.fetchSignUpResponse(
            oktaSignUpLiveData, if (enableEmailFlow) EMAIL else PHONE,
            if (enableEmailFlow) "" else removePhoneNumberFormatting(phoneNumber),
            if (enableEmailFlow) mfaEmail else "",
            OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
            OktaMfaDataHelper.referralRequest, networkConfig
        )
    }

    /**
     * This sets the error flags and messages on failure but never clears them; clearing happens
     * only on refocus or in resetScreen. Which input is checked depends on enableEmailFlow, not on
     * the field that lost focus.
     */
    fun isValidated(): Boolean {
        if(enableEmailFlow){
            if (!isValidEmail(mfaEmail)) {
                isEmailErrorShown = true
                emailErrorMessage = context.getString(R.string.mfa_invalid_email)
                return false
            }
        }
        else {
            // All three phone checks must pass; any single failure shows the invalid-mobile
            // message.
            if (!isValidLength(StringUtils.getUnformattedPhoneNumber(phoneNumber)
                    .replace("-|[(]|[)]| ", ""), 10, 20) ||
                !isValidUSANumberWithOneAllowed(phoneNumber, 0) || !isValidUSPhoneNumberFormat(removePhoneNumberFormatting(phoneNumber))
            ) {
                phoneErrorMessage = context.getString(R.string.mfa_invalid_mobile)
                isPhoneErrorShown = true
                return false
            }
        }
        return true
    }

    /**
     * MFA users get their client map saved to OktaMfaPreferences, and everyone else to
     * OktaPreferences.
     */
    fun setClientMap(isMfaUser: Boolean) {
        if (isMfaUser) {
            oktaMfaPreferences.setMfaClientMap(OktaMfaDataHelper.mfaClientMap)
        } else {
            oktaPreferences.setClientMap(OktaMfaDataHelper.clientMap)
        }
    }

    fun handleErrorViewVisibilityOnFocusChange(hasFocus: Boolean, isPhone: Boolean) {
        // On refocus, a field that holds text and shows an error is cleared along with its error
        // and submit button, so the user starts over.
        if (hasFocus) {
            if (isPhone && !TextUtils.isEmpty(phoneNumber) && isPhoneErrorShown) {
                isPhoneSubmitButtonEnable = false
                isPhoneErrorShown = false
                phoneErrorMessage = null
                phoneNumber = ""
            } else if (!isPhone && !TextUtils.isEmpty(mfaEmail) && isEmailErrorShown) {
                isEmailSubmitButtonEnable = false
                emailErrorMessage = null
                isEmailErrorShown = false
                mfaEmail = ""
            } else {
                // This enables the phone button only for the phone field with no error and more
                // than nine digits, so "(555) 123-4567", with 10 digits, enables it. The email
                // button is recomputed on every focus gain, even for the phone field.
                isPhoneSubmitButtonEnable =
                    !isPhoneErrorShown && isPhone && phoneNumber.replace("[^\\d]".toRegex(), "").length > 9
                isEmailSubmitButtonEnable = !isEmailErrorShown && mfaEmail.length > 0 && isValidEmail(mfaEmail)
            }
        } else {
            // When focus is lost, validation runs only if the field is non-empty, so leaving a
            // blank field shows no error.
            if (isPhone) {
                if (phoneNumber.length > 0) {
                    isValidated()
                }
            } else if (mfaEmail.length > 0) {
                isValidated()
            }
        }
    }

    /**
     * This returns both inputs, both buttons and both error states to their empty defaults.
     */
    fun resetScreen() {
        mfaEmail = ""
        phoneNumber = ""
        isEmailSubmitButtonEnable=false
        isPhoneSubmitButtonEnable=false
        isEmailErrorShown = false
        isPhoneErrorShown = false
        phoneErrorMessage = null
        emailErrorMessage = null
    }

    @get:Bindable
    var isShowAccountSheet = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showAccountSheet)
        }

    @get:Bindable
    var isShowSSOLinkingProgressBar = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkingProgressBar)
        }

    @get:Bindable
    var isShowSSOLinkSuccess = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkSuccess)
        }

    @get:Bindable
    var isShowSSOLinkFailure = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkFailure)
        }

    @get:Bindable
    var ssoErrorSignInBtnText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.ssoErrorSignInBtnText)

        }

    @get:Bindable
    var hideEmailOrPhoneSwitch = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hideEmailOrPhoneSwitch)
        }

    @get:Bindable
    var hidePagerIndicator = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hidePagerIndicator)
        }


    /**
     * Every flag defaults to false, so a call that passes one flag shows that state and hides the
     * others.
     */
    fun updateSSOAccountLinkFlowVisibility(
        showAccountSheet: Boolean = false,
        isLoading: Boolean = false,
        showSuccess: Boolean = false,
        showFailure: Boolean = false
    ) {
        isShowAccountSheet = showAccountSheet
        isShowSSOLinkingProgressBar = isLoading
        isShowSSOLinkSuccess = showSuccess
        isShowSSOLinkFailure = showFailure
    }

    fun analyticsTrackState() {
        // This reports the email or mobile screen, based on the current flow. It runs on every
        // assignment to enableEmailFlow, even when the value does not change.
        if (enableEmailFlow) {
            OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_MFA_HOME_EMAIL)
        } else {
            OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_MFA_HOME_MOBILE)
        }
    }

    fun analyticsTrackAction() {
        // This logs a modal-view action tagged with the current flow's screen and a fixed
        // modal-link attribute.
        OktaMfaDataHelper.trackAction(
            "modalView",
            if (enableEmailFlow) {
                AnalyticsScreen.OKTA_MFA_HOME_EMAIL
            } else {
                AnalyticsScreen.OKTA_MFA_HOME_MOBILE
            },
            mutableMapOf<String, Any?>(
                Pair<String, Any?>("sf.modallink", "mfa|app-to-app")
            )
        )
    }

    fun updateSignInScreenState(isPhoneType : Boolean, selectedEmailOrPhone : String? = null) {
        // The flow switch always fires a tracking call through the setter. The chosen account
        // value fills only the matching field; a null leaves both fields unchanged.
        enableEmailFlow = !isPhoneType
        if (selectedEmailOrPhone != null) {
            if (isPhoneType) phoneNumber = selectedEmailOrPhone
            else mfaEmail = selectedEmailOrPhone
        }
    }

    fun updateSignInButtonText(selectedAccount: AppsAccount?) {
        // A null account leaves the current button text unchanged.
        selectedAccount?.let { selectedAccount ->
            ssoErrorSignInBtnText = context.getString(
                if (selectedAccount.isPhoneType) R.string.sign_in_with_mobile_number
                else R.string.sign_in_with_email
            )
        }
    }

    // Function to enable/disable TalkBack based on enableTalkBack
    fun handleAccessibilityTalkBack(enableTalkBack: Boolean) {
        // When accessibility is off, the request is ignored and the previous flag value stays.
        if (isAccessibilityEnabled()) {
            enableAccessibilityTalkBack = enableTalkBack
        }
    }

    fun isAccessibilityEnabled(): Boolean {
        // A missing or mismatched service yields null, so the result falls back to false. It is
        // true only when accessibility and touch exploration are both on.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.run {
            isEnabled && isTouchExplorationEnabled
        } ?: false
    }

    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Every call builds a new OktaMfaSignUpViewModel from the stored context and repository.
         * modelClass is not consulted, and the result is cast to T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OktaMfaSignUpViewModel(
                context,
                oktaMfaRepository
            ) as T
        }
    }

}
