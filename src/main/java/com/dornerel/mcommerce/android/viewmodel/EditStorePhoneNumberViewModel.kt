/*
 * Edits the account's primary phone number through a pair of bound fields, phone and confirmation.
 * The number in place at construction is kept as initPhone, and each check method sets an error
 * flag, a message and a visibility flag that the layout binds. Submission sends the old and new
 * numbers as digits only to AccountRepository, which returns the LiveData the screen observes.
 * postPhoneUpdate then passes both numbers to the SSO update taken from SSOViewModel.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SSOHeaders
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils

class EditStorePhoneNumberViewModel : BaseObservableViewModel, SSOViewModel {

    private val ssoAccountRepository = SSOAccountRepository(Settings.GetSingltone().appContext)
    private val ssoAppRepository = SSOAppRepository(Settings.GetSingltone().appContext)

    /**
     * Property initializers run before this body, so accountRepository already holds a fresh
     * AccountRepository when its phoneNumber is read.
     */
    constructor() : super() {
        this.phoneNumber = accountRepository.phoneNumber ?: ""
        initPhone = this.phoneNumber
        this.accountRepository = AccountRepository()
    }

    constructor(accountRepository: AccountRepository) : super() {
        this.phoneNumber = accountRepository.phoneNumber ?: ""
        initPhone = this.phoneNumber
        this.accountRepository = accountRepository
    }

    /**
     * Set by both constructors.
     */
    private var accountRepository: AccountRepository = AccountRepository()

    /**
     * Number in place at construction, used as the old value for updates and for detecting
     * changes.
     */
    private var initPhone: String? = ""

    var phoneNumberError: Boolean = false

    /**
     * The flag lives in phoneNumberError, and a change is announced only when the value really
     * changes.
     */
    @get:Bindable
    @set:Bindable
    var phoneError: Boolean
        get() = phoneNumberError
        set(error) {
            if (this.phoneNumberError != error) {
                this.phoneNumberError = error
                notifyPropertyChanged(BR.phoneError)
            }
        }

    private var confirmPhoneNumberError: Boolean = false

    @get:Bindable
    @set:Bindable
    var confirmPhoneError: Boolean
        get() = confirmPhoneNumberError
        set(error) {
            if (confirmPhoneNumberError != error) {
                confirmPhoneNumberError = error
                notifyPropertyChanged(BR.confirmPhoneError)
            }
        }

    /**
     * Every edit clears the phone error until checkForPhoneNumberError runs again.
     */
    var phoneNumber: String? = ""
        set(number) {
            field = number
            notifyPropertyChanged(BR.phoneNumber)
            phoneError = false
        }

    @get:Bindable
    var phoneNumberErrorMessage: String? = null
        set(message) {
            field = message
            notifyPropertyChanged(BR.phoneNumberErrorMessage)
        }

    @get:Bindable
    var showStatus: Boolean = false
        set(showStatus) {
            field = showStatus
            notifyPropertyChanged(BR.showStatus)
        }

    @get:Bindable
    var confirmPhoneNumber: String = ""
        set(number) {
            field = number
            notifyPropertyChanged(BR.confirmPhoneNumber)
            confirmPhoneError = false
        }

    @get:Bindable
    var confirmPhoneNumberErrorMessage: String? = null
        set(message) {
            field = message
            notifyPropertyChanged(BR.confirmPhoneNumberErrorMessage)
        }

    @get:Bindable
    var confirmShowStatus: Boolean = false
        set(showStatus) {
            field = showStatus
            notifyPropertyChanged(BR.confirmShowStatus)
        }

    var updatePhoneNumberObservable: LiveData<DataWrapper<Any>>? = null

    /**
     * On the first call the observable is null, so the cast passes null and the repository's
     * returned LiveData is kept for later calls.
     */
    fun updatePhoneNumber() {
        phoneNumber?.let {
            this.updatePhoneNumberObservable = this.accountRepository.updatePrimaryPhoneNumber(
                    this.updatePhoneNumberObservable as MutableLiveData<DataWrapper<Any>>?,
                    StringUtils.getNumbersOnlyFromPhoneNumber(initPhone),
                    StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber)
            )
        }
    }

    /**
     * Compares raw strings, so a reformatted but equal number still enables saving.
     */
    fun savePhoneNumberButtonEnabled(): Boolean {
        return initPhone != phoneNumber
    }

    /**
     * Both numbers must be non-null here, or the non-null assertions throw.
     */
    fun postPhoneUpdate() {
        updateEmailAddresses(
                ssoAppRepository,
                ssoAccountRepository,
                SSOHeaders.SSOSetting,
                initPhone!!,
                phoneNumber!!
        )
    }

    /**
     * Checks run in order and the first failure decides the message: format, then area code, then
     * the day-style check. An empty field is never an error and hides the status.
     */
    fun checkForPhoneNumberError() {
        showStatus = !TextUtils.isEmpty(phoneNumber)

        var error = false
        var phoneNumberErrorMessage = getString(R.string.account_phone_number_error_text)
        if (!StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber))
            error = true
        if (!error) {
            if (!StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber))
                error = true
            if (error)
                phoneNumberErrorMessage = getString(R.string.account_phone_number_error_area_text)
        }

        if (!error) {
            if (!StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber))
                error = true
            if (error)
                phoneNumberErrorMessage = getString(R.string.account_phone_number_error_text)
        }
        // A passing check leaves an empty message instead of null.
        this.phoneNumberErrorMessage = if (error) phoneNumberErrorMessage else ""
        phoneError = error
    }

    /**
     * Adds a fourth check after the three format checks: the confirmation's digits must equal the
     * phone's digits, for example "(555) 123-4567" matches "5551234567".
     */
    fun checkForConfirmPhoneNumberError() {
        confirmShowStatus = !TextUtils.isEmpty(confirmPhoneNumber)
        var error = false
        var confirmPhoneNumberErrorMessage = getString(R.string.account_phone_number_error_text)
        if (!StringUtils.isValidNumber(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber))
            error = true
        if (!error) {
            if (!StringUtils.isValidNumberArea(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber))
                error = true
            if (error)
                confirmPhoneNumberErrorMessage = getString(R.string.account_phone_number_error_area_text)
        }

        if (!error) {
            if (!StringUtils.isValidNumberDay(confirmPhoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber))
                error = true
            if (error)
                confirmPhoneNumberErrorMessage = getString(R.string.account_phone_number_error_text)
        }

        if (!error) {
            if (StringUtils.getNumbersOnlyFromPhoneNumber(confirmPhoneNumber) != StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber) && !TextUtils.isEmpty(confirmPhoneNumber))
                error = true
            if (error)
                confirmPhoneNumberErrorMessage = getString(R.string.account_phone_number_error_confirm_text)
        }
        this.confirmPhoneNumberErrorMessage = if (error) confirmPhoneNumberErrorMessage else ""
        this.confirmPhoneError = error
    }

    fun isPhonesMatches(): Boolean {
        return StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber) == StringUtils.getNumbersOnlyFromPhoneNumber(confirmPhoneNumber)
    }

    /**
     * True when either flag is set, either field is empty or the digits differ, so it also covers
     * fields that were never checked.
     */
    fun errorExist(): Boolean = phoneError || confirmPhoneError || TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(confirmPhoneNumber) || !isPhonesMatches()

}
