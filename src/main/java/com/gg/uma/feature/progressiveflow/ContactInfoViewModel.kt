/*
 * Backs the checkout contact info form. Data binding reads its @Bindable getters to decide which
 * name, email and phone fields or labels to show and which blank field to select first. Its
 * validators turn typed names, phones and emails into error text, and saveContactInfo sends the
 * result. The caller fills the plain fields (names, email, cart, store, seller and order ids,
 * initial and current phone and SMS flag) before binding, because the getters derive their answers
 * from those fields on each call. Save results arrive through updateTextOrderStatusLive, and
 * checkForUpdatesInContactInfo compares initial values with current ones.
 */
package com.gg.uma.feature.progressiveflow

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

class ContactInfoViewModel(private val mOrderRepository: OrderRepository, private val mCheckoutRepository: CheckoutRepository) : BaseViewModel() {

    /**
     * Codes returned by getContactInfoSelection, which the three *Selected getters compare
     * against.
     */
    companion object {
        const val SELECTION_NONE = 0
        const val FIRST_NAME = 1
        const val LAST_NAME = 2
        const val PHONE_NUMBER = 3
    }

    /** Mobile number shown in the form; empty values are ignored */
    @get:Bindable
    var mobileNumber = ""
        set(mobileNumber) {
            // Because only non-empty values are stored, a number once set stays until another
            // non-empty one replaces it.
            if (mobileNumber.isNotEmpty()) {
                field = mobileNumber
                notifyPropertyChanged(BR.mobileNumber)
            }
        }

    var versionNumber = 0

    /**
     * orderId is sent only by the edit-order branch of saveContactInfo.
     */
    var orderId = ""

    /** Result of the contact info update calls */
    val updateTextOrderStatusLive: LiveData<DataWrapper<Any?>> = MutableLiveData()

    var isProgressiveFlow: Boolean = false

    /**
     * The initial/current phone and SMS-flag pairs feed isPhoneModified and isSmsUpdatesModified;
     * the initial phone also decides whether the phone field is the selected one.
     */
    var initialPhoneNumber: String = ""

    var initialNotificationEnabled: Boolean = false

    var currentPhoneNumber: String = ""

    var currentNotificationEnabled: Boolean = false

    var currentEmailAddress: String = ""

    var firstName: String = ""

    var lastName: String = ""

    var emailAddress: String = ""

    /**
     * cartId and sellerId are sent only on the checkout branch of saveContactInfo, while storeId
     * goes on both branches.
     */
    var cartId: String = ""

    var storeId: String = ""

    var sellerId: String = ""

    private var contactInfoSelection = SELECTION_NONE

    private var canNameEditFieldDisplayed = false

    private var canEmailEditFieldDisplayed = false

    /** Whether every field of the contact form is currently valid */
    @get:Bindable
    var areAllContactFormFieldsValid: Boolean = false
        set(value) {
            field = value
            // Notifies on every assignment, including one that repeats the current value.
            notifyPropertyChanged(BR.areAllContactFormFieldsValid)
        }

    fun setCanEmailEditFieldDisplayed(canEmailEditFieldDisplayed: Boolean) {
        this.canEmailEditFieldDisplayed = canEmailEditFieldDisplayed
    }

    fun setCanNameEditFieldDisplayed(canNameEditFieldDisplayed: Boolean) {
        this.canNameEditFieldDisplayed = canNameEditFieldDisplayed
    }

    fun setContactInfoSelection(contactInfoSelection: Int) {
        this.contactInfoSelection = contactInfoSelection
    }

    /**
     * Derived on every call from firstName, lastName and initialPhoneNumber, checked in that
     * order; e.g. firstName "Ann" with lastName "" gives LAST_NAME even when initialPhoneNumber is
     * also blank.
     */
    @Bindable
    fun getContactInfoSelection(): Int {
        // The first blank field is the selected one
        return if (firstName.isBlank()) {
            FIRST_NAME
        } else if (lastName.isBlank()) {
            LAST_NAME
        } else if (initialPhoneNumber.isBlank()) {
            PHONE_NUMBER
        } else {
            SELECTION_NONE
        }
    }

    /**
     * Returns 0 when this field is the selected one and -1 otherwise; the last-name and phone
     * getters below follow the same rule.
     */
    @Bindable
    fun getContactInfoFirstNameSelected(): Int {
        return if (getContactInfoSelection() == FIRST_NAME)
            0
        else
            -1
    }

    @Bindable
    fun getContactInfoLastNameSelected(): Int {
        return if (getContactInfoSelection() == LAST_NAME)
            0
        else
            -1
    }

    @Bindable
    fun getContactInfoPhoneSelected(): Int {
        return if (getContactInfoSelection() == PHONE_NUMBER)
            0
        else
            -1
    }

    @Bindable
    fun getContactName(): String {
        // Each part is lowercased then capitalized, so "mARY" becomes "Mary". A null part becomes
        // empty, and with both parts null the result is a single space, which
        // getCanNameLabelDisplayed treats as blank.
        val contactFirstName = getContactFirstName()?.lowercase(Locale.getDefault())?.capitalize() ?: ""
        val contactLastName = getContactLastName()?.lowercase(Locale.getDefault())?.capitalize() ?: ""
        return "$contactFirstName $contactLastName"
    }

    @Bindable
    fun getCanNameLabelDisplayed(): Boolean = isEmailCaptureEnabled() && isReturnUser() && getContactName().isNotBlank()

    /**
     * Without email capture the name fields always show; with it, they hide in edit-order mode and
     * otherwise show only to a shopper with no past orders.
     */
    @Bindable
    fun getCanNameEditFieldDisplayed(): Boolean {
        return if (!Utils.isEmailCaptureEnabled())
            true
        else if (Utils.isEmailCaptureEnabled() && isEditOrderMode())
            false
        else
            Utils.isEmailCaptureEnabled() && !isReturnUser()
    }

    @Bindable
    fun getCanEmailLabelDisplayed(): Boolean {
        return isEmailCaptureEnabled() && !emailAddress.isNullOrEmpty()
    }

    /**
     * Counterpart of the email label: the input shows only while emailAddress is empty and no
     * order is being edited.
     */
    @Bindable
    fun getCanEmailEditFieldDisplayed(): Boolean {
        return isEmailCaptureEnabled() && emailAddress.isEmpty() && !isEditOrderMode()
    }

    @Bindable
    fun getCanAccountSettingsHintDisplayed(): Boolean {
        return isEmailCaptureEnabled() && !getAccountSettingsInfo().isNullOrEmpty()
    }

    /**
     * Non-empty only when the email label shows, so getCanAccountSettingsHintDisplayed can be true
     * only alongside that label.
     */
    @Bindable
    fun getAccountSettingsInfo(): String {
        return if (getCanEmailLabelDisplayed())
            getString(R.string.you_can_edit_your_email_in_settings)
        else ""
    }

    /**
     * Name parts are exposed only for a returning shopper with email capture on; otherwise null,
     * which getContactName turns into an empty part.
     */
    fun getContactFirstName(): String? {
        return if (isEmailCaptureEnabled() && isReturnUser() && !firstName.isNullOrEmpty()) {
            this.firstName
        } else null
    }

    fun getContactLastName(): String? {
        return if (isEmailCaptureEnabled() && isReturnUser() && !lastName.isNullOrEmpty()) {
            this.lastName
        } else null
    }

    @Bindable
    fun getTermsOfUseContactInfoForm(): String {
        return Settings.GetSingltone().getAppContext().getString(R.string.checkout_message_and_data_rates_may_apply)
    }

    @Bindable
    fun getMaxFirstNameLength(): Int = 30

    @Bindable
    fun getMaxLastNameLength(): Int = 30

    /**
     * Reads modify-order state from the order preferences on each call.
     */
    fun isEditOrderMode(): Boolean {
        return mOrderRepository.orderPreferences().isInModifyOrderMode
    }

    /**
     * Returns (isError, message), with checks in priority order: blank, then trimmed length
     * outside 2..30, then characters. For example, " A " passes the blank check but trims to
     * length 1, so it gets the length message formatted with 2 and 30. Success is (false, "").
     */
    fun handleNameValidations(name: String, isFirstName: Boolean): Pair<Boolean, String> {
        return when {
            name.isBlank() -> {
                handleNameBlankError(isFirstName)
            }
            lengthNameValidation(name, isFirstName) -> {
                if (isFirstName)
                    createResponse(true, R.string.new_shopper_info_first_name_length_error, 2, getMaxFirstNameLength())
                else
                    createResponse(true, R.string.new_shopper_info_last_name_length_error, 2, getMaxLastNameLength())
            }
            newSpecialCharactersValidation(name) -> {
                createResponse(true, R.string.shopper_info_new_name_char_num_error)
            }
            else -> {
                handleValidationSuccessfull()
            }
        }
    }

    /**
     * True when the phone or SMS flag differs from its initial value, or when any email has been
     * entered, even one equal to emailAddress.
     */
    fun checkForUpdatesInContactInfo(): Boolean {
        return isAnyPreferenceFieldsModified()
    }


    private fun isAnyPreferenceFieldsModified(): Boolean {
        return isPhoneModified() || isSmsUpdatesModified() || currentEmailAddress.isNotEmpty()
    }

    fun isPhoneModified(): Boolean {
        // Both sides go through the same getNumbersOnlyFromPhoneNumber call, so only differences
        // that survive it count as a change.
        return StringUtils.getNumbersOnlyFromPhoneNumber(initialPhoneNumber) != StringUtils.getNumbersOnlyFromPhoneNumber(currentPhoneNumber)
    }

    private fun isSmsUpdatesModified(): Boolean {
        return initialNotificationEnabled != currentNotificationEnabled
    }

    fun getInvalidPhoneNumberErrorText(phoneNumber: String): String {

        // The first failing check wins. The generic error covers a normalized length other than 10
        // or a failing isValidNumber; next come the area check and then the day check, each
        // applied only to non-empty input. An empty string normalizes to length 0, so it gets the
        // generic error; "" means valid.
        return if ((StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber).length != 10) ||
            (!StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber))
        ) {
            getString(AndztpR.string.account_phone_number_error_text)
        } else if (!StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)) {
            getString(AndztpR.string.account_phone_number_error_area_text)
        } else if (!StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)) {
            getString(AndztpR.string.account_phone_number_error_text)
        } else
            ""
    }

    fun getInvalidEmailErrorText(email: String): String {
        // Empty input gets a prompt rather than the not-valid message; "" means the email passes.
        return if (email.isEmpty())
            getString(R.string.contact_info_enter_email_address)
        else if (!StringUtils.isValidEmail(email))
            getString(R.string.contact_info_edit_email_not_valid)
        else ""
    }

    /**
     * Posts the outcome to updateTextOrderStatusLive; the casts hold because that field is created
     * as a MutableLiveData.
     */
    fun saveContactInfo(firstName: String, lastName: String, email: String?, phoneNumber: String) {


        // The checkout branch sends names, email, phone, SMS flag and the cart, store and seller
        // ids. The edit-order branch sends only the SMS flag, phone, storeId and orderId, so name
        // and email are not passed there.
        if (!mOrderRepository.isInModifyOrderMode()) {
            mCheckoutRepository.updateContactCheckout(updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any>>, cartId, phoneNumber, "", firstName, lastName, email, currentNotificationEnabled, storeId, sellerId)

        } else {

            val modifyCheckoutLiveData = mCheckoutRepository.updateContactEditOrder(updateTextOrderStatusLive as MutableLiveData<DataWrapper<Any>>, currentNotificationEnabled, phoneNumber, storeId, orderId, "") as MutableLiveData<DataWrapper<PlaceOrderResponse?>?>

        }
    }

    private fun handleNameBlankError(isFirstName: Boolean): Pair<Boolean, String> {
        return if (isFirstName)
            createResponse(true, AndztpR.string.first_name_blank_error)
        else
            createResponse(true, AndztpR.string.last_name_blank_error)
    }

    /**
     * params fill the string resource's format arguments, e.g. the min and max lengths in the
     * length errors.
     */
    private fun createResponse(isError: Boolean, @StringRes stringMessage: Int, vararg params: Any): Pair<Boolean, String> {
        return Pair(isError, Settings.GetSingltone().getAppContext().getString(stringMessage, *params))
    }

    private fun lengthNameValidation(name: String, isFirstName: Boolean): Boolean {
        return if (isFirstName)
            lengthCheck(name = name, minNameLength = 2, maxNameLength = getMaxFirstNameLength())
        else
            lengthCheck(name = name, minNameLength = 2, maxNameLength = getMaxLastNameLength())
    }

    /**
     * Trims before measuring, so surrounding spaces count toward neither limit.
     */
    private fun lengthCheck(name: String, minNameLength: Int, maxNameLength: Int) = name.trim().length < minNameLength || name.trim().length > maxNameLength

    private fun newSpecialCharactersValidation(name: String): Boolean {
        val nameToCheck = name.trim()
        // matches() requires the whole trimmed name to fit: it must start with a letter and
        // continue with letters, spaces and the few punctuation marks the classes list. Any digit,
        // e.g. "Anne2", makes this return true, which means an error.
        val pattern = "^[a-zA-Z]+[a-zA-Z-'.’ ]?([a-zA-Z ]+(([-'’.])?))+"
        return !nameToCheck.matches(pattern.toRegex())
    }

    private fun handleValidationSuccessfull(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    fun isReturnUser(): Boolean {
        // A shopper with at least one previous order counts as returning; this gates the name
        // label and the name edit field.
        return mOrderRepository.userPreferences().orderCount > 0
    }

    fun isEmailCaptureEnabled(): Boolean = Utils.isEmailCaptureEnabled()

    private fun getString(@StringRes resId: Int): String {
        return Settings.GetSingltone().getAppContext().getString(resId)
    }

    fun trackAnalyticsBasedOnEmailCaptured(): AnalyticsScreen {
        // Capture on with a non-empty emailAddress gives the email-captured screen, and capture on
        // with an empty one gives the no-email screen. Capture off always gives the plain entry
        // screen.
        return if (isEmailCaptureEnabled() && emailAddress.isNotEmpty()) {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY_EMAIL_CAPTURED
        } else if (isEmailCaptureEnabled() && emailAddress.isNullOrEmpty()) {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY_NO_EMAIL_CAPTURED
        } else {
            AnalyticsScreen.NEW_CHECKOUT_CONTACT_INFO_ENTRY
        }

    }

}
