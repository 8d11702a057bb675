/*
 * Backs an email sign-up screen through data binding: each bindable setter stores its value and
 * notifies the matching BR id so the layout refreshes. The view checks input with isValidated,
 * then handleSignUpDealAlerts hands the email and observableEmail to the account repository. Focus
 * changes and resetScreen clear the input and error state, and prepareAnalyticsData builds the
 * analytics map for screen events. The nested Factory lets ViewModelProvider build the model with
 * its context, preferences and repository.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class EmailSignUpViewModel(
    var context: Context, private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    var accountRepository: AccountRepository, private val userPreferences: UserPreferences
) : BaseObservableViewModel() {


    var email: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    var isEmailErrorShown: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    var emailErrorMessage: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorMessage)
        }

    var isEmailSubmitButtonEnable: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailSubmitButtonEnable)
        }

    /**
     * Read from the banner disclaimer preferences on every get, so it has no backing field, setter
     * or notify call.
     */
    val onBoardingEmailDisclaimer: String
        @Bindable get() = bannerDisclaimerPreferences.onBoardingEmailDisclaimer

    var isProgressBarShown: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    var isShowAccountSheet: Boolean = true
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.showAccountSheet)

            // Showing the account sheet again hides the success view, the failure view and the
            // progress bar; setting it to false leaves those flags alone.
            if (field) {
                isShowEmailSignUpFailure = false
                isShowEmailSignUpSuccess = false
                isProgressBarShown = false
            }
        }

    var isShowEmailSignUpSuccess: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEmailSignUpSuccess)
        }

    var isShowEmailSignUpFailure: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEmailSignUpFailure)
        }

    /**
     * Starts as the try-again string, read from resources once when the model is built.
     */
    var signUpBtnText: String = context.getString(R.string.auth_try_again)
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.signUpBtnText)
        }

    /**
     * Exposed as read-only LiveData; handleSignUpDealAlerts casts it back to MutableLiveData so it
     * can be passed where a writable one is expected.
     */
    val observableEmail: LiveData<DataWrapper<String>> = MutableLiveData()

    class Factory(
        private val context: Context,
        private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        private val accountRepository: AccountRepository, private val userPreferences: UserPreferences
    ) :
        ViewModelProvider.NewInstanceFactory() {
        // modelClass is not checked, so the cast holds only when an EmailSignUpViewModel is
        // requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EmailSignUpViewModel(
                context,
                bannerDisclaimerPreferences,
                accountRepository,
                userPreferences
            ) as T
        }
    }

    /**
     * Only a failed check touches the error fields; a valid email leaves any earlier error message
     * and flag as they were.
     */
    fun isValidated(): Boolean {

        var isValid = true
        if (!StringUtils.isValidEmail(email)) {
            isEmailErrorShown = true
            emailErrorMessage = context.getString(R.string.mfa_invalid_email)
            isValid = false
        }

        return isValid
    }

    @Suppress("UNCHECKED_CAST")
    fun handleSignUpDealAlerts() {
        accountRepository.ucaEmailUpdateSync(observableEmail as MutableLiveData<DataWrapper<String>>, email)
    }


    /**
     * Acts only when the field gains focus while a non-empty email is shown with an error; losing
     * focus, or an empty email, changes nothing.
     */
    fun handleErrorViewVisibilityOnFocusChange(hasFocus: Boolean, isPhone: Boolean) {
        if (hasFocus) {
            /* If Error exists, then
             * 1. Set Submit button to Disbale state
             * 2. Set Error msg to null
             * 3. set isErrorExists flag to false
             * 4. set input text to empty
             * Else do nothing
             * **/
            if (!TextUtils.isEmpty(email)
                && isEmailErrorShown
            ) {

                isEmailSubmitButtonEnable = false
                emailErrorMessage = null
                isEmailErrorShown = false
                email = ""


            }
        }
    }

    /**
     * Unlike the focus handler, clears the input and errors unconditionally and leaves the
     * progress and result views untouched.
     */
    fun resetScreen() {
        email = ""
        isEmailSubmitButtonEnable = false
        isEmailErrorShown = false
        emailErrorMessage = null
    }

    fun prepareAnalyticsData(
        errorId: String? = null,
        errorMessage: String? = null, actionTrigger: String, action: String
    ): HashMap<DataKeys, Any> {
        // Fills the template in order; for example, session count 2, actionTrigger "otp" and
        // action "view" give mfa-mobile-otp-email-2-otp|view. Only the %s1 match ignores case.
        val analyticsData = AnalyticsReporter.mapWith(
            DataKeys.MODAL_VIEW,
            ERROR_MODAL_LINK.replace(
                "%s1",
                "${userPreferences.currentSessionCount}",
                true
            ).replace
                ("%s2", actionTrigger).replace("%s3", action)
        )
        // The error id and message are added only when given, so calls without them carry just the
        // modal view and feature keys.
        errorId?.let { analyticsData[DataKeys.ERROR_ID] = it }
        errorMessage?.let { analyticsData[DataKeys.ERROR_MESSAGE] = it }
        analyticsData[DataKeys.ERROR_FEATURE] = "mfa-mobile-otp-email"
        return analyticsData
    }

    /**
     * Action values for analytics, plus the ERROR_MODAL_LINK template that prepareAnalyticsData
     * fills.
     */
    companion object {
        const val LOAD_SCREEN_ACTION = "view"
        const val ERROR_SCREEN_ACTION = "error"
        const val SUCCESS_SCREEN_ACTION = "success"
        const val TRY_AGAIN_ACTION = "try-again"
        var ERROR_MODAL_LINK = "mfa-mobile-otp-email-%s1-%s2|%s3"

    }
}
