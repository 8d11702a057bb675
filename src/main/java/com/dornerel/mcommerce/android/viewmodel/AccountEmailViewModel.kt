/*
 * Holds the state of an email-change form and validates it for data binding. On construction the
 * current email from AccountRepository seeds email, confirmEmail and initEmail, so the form starts
 * unchanged and saveButtonEnabled starts false. validateForm runs the email check and then the
 * confirm check; each one sets its error flag, message and status flag. handleEditEmail sends the
 * email to the repository, which reports back through observableEmail. postEmailUpdate passes the
 * old and new addresses to updateEmailAddresses.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SSOHeaders
import com.dornerel.mcommerce.android.util.Settings

class AccountEmailViewModel : BaseObservableViewModel(), SSOViewModel {

    // Numeric arguments to notifyPropertyChanged are generated data-binding field ids
    @Bindable
    var emailError: Boolean = false
        set(error) {
            field = error
            notifyPropertyChanged(502)
        }

    @get:Bindable
    var emailErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(503)
        }

    @get:Bindable
    var loading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(908)
        }

    @get:Bindable
    var showConfirmEmailStatus: Boolean = false
        set(status) {
            field = status
            notifyPropertyChanged(1509)
        }

    @Bindable
    var showEmailStatus: Boolean = false
        set(status) {
            field = status
            notifyPropertyChanged(1540)
        }

    @get:Bindable
    var email: String? = ""
        set(value) {
            field = value
            // Editing clears a shown error at once, so the message goes away as soon as the user
            // types. The check skips a redundant notification when no error is shown.
            if (emailError) {
                emailError = false
            }
        }

    @Bindable
    var confirmEmailError: Boolean = false
        set(error) {
            field = error
            notifyPropertyChanged(281)
        }

    @get:Bindable
    var confirmEmailErrorMessage: String? = null
        /**
         * Only checkConfirmEmailErrors writes this, and its setter does not notify, so bound views
         * see changes only through the notifications that method sends.
         */
        private set

    var confirmEmail: String? = ""
        @Bindable get
        set(value) {
            field = value
            if (confirmEmailError) {
                confirmEmailError = false
            }
        }

    /**
     * The email loaded at construction and only assigned in init. It is the baseline for the
     * "already exists" check and for saveButtonEnabled.
     */
    private var initEmail: String? = ""

    private var accountRepository: AccountRepository = AccountRepository()

    private val ssoAccountRepository =
        SSOAccountRepository(Settings.GetSingltone().appContext)
    private val ssoAppRepository = SSOAppRepository(Settings.GetSingltone().appContext)

    /**
     * Exposed as read-only LiveData but backed by a MutableLiveData, which handleEditEmail casts
     * back so the repository can post its result into it.
     */
    val observableEmail: LiveData<DataWrapper<String>> = MutableLiveData()

    init {
        // A null repository email becomes an empty string. All three fields then match, so the
        // form starts as unchanged.
        email = accountRepository.email ?: ""
        confirmEmail = email
        initEmail = email
    }

    /**
     * Both the email and the confirm value are checked here, so each error flag reflects the
     * current input.
     */
    fun validateForm(): Boolean {
        checkEmailErrors()
        // Runs second because it compares against email as it stands.
        checkConfirmEmailErrors()
        return !emailError && !confirmEmailError
    }

    fun checkEmailErrors() {
        if (email == null || TextUtils.isEmpty(email)) {
            emailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_incomplete)
            emailError = true
            showEmailStatus = false
        } else if (email == initEmail) {
            emailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_exists)
            emailError = true
            showEmailStatus = false
        } else if (!StringUtils.validateEmail(email!!)) {
            emailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_not_valid)
            emailError = true
            showEmailStatus = false
        } else {
            emailErrorMessage = ""
            emailError = false
            showEmailStatus = true
        }
        notifyPropertyChanged(503)
        notifyPropertyChanged(502)
        notifyPropertyChanged(1540)
    }

    fun checkConfirmEmailErrors() {
        if (TextUtils.isEmpty(confirmEmail)) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_incomplete)
            confirmEmailError = true
            showConfirmEmailStatus = false
        } else if (confirmEmail != email) {
            confirmEmailErrorMessage = Settings.GetSingltone().appContext
                .getString(R.string.account_email_edit_email_not_match)
            confirmEmailError = true
            showConfirmEmailStatus = false
        } else {
            confirmEmailErrorMessage = ""
            confirmEmailError = false
            showConfirmEmailStatus = true
        }
        notifyPropertyChanged(282)
        notifyPropertyChanged(281)
        notifyPropertyChanged(1509)
    }

    fun handleEditEmail() {
        // A null email makes no call, so observableEmail receives nothing.
        if (email != null) {
            accountRepository.ucaEmailUpdateSync(
                observableEmail as MutableLiveData<DataWrapper<String>>, email!!
            )
        }
    }

    fun saveButtonEnabled(): Boolean {
        // True whenever the text differs from the loaded value, even if it is invalid;
        // validateForm is a separate step.
        return initEmail != email
    }

    fun postEmailUpdate(){
        // Both values are force-unwrapped, so a null email or initEmail throws
        // NullPointerException here.
        updateEmailAddresses(
            ssoAppRepository,
            ssoAccountRepository,
            SSOHeaders.getSSOSetting(),
            initEmail!!,
            email!!
        )
    }

    fun onUpdateResponseReceived(wrapper: DataWrapper<String>) {
        when (wrapper.status) {
            DataWrapper.STATUS.SUCCESS -> {

            }

            else -> {

            }
        }
    }

    fun injectRepository(accountRepository: AccountRepository) {
        // Affects only later calls such as handleEditEmail; the fields read in init keep the
        // values from the earlier repository.
        this.accountRepository = accountRepository
    }
}
