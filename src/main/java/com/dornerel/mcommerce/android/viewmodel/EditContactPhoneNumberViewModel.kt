/*
 * Backs a screen that edits a contact phone number and, for checkout or an existing order, the
 * contact name and delivery instructions. The setters double as data-binding properties: each one
 * notifies its own BR id, and the name setters also revalidate the name. A caller first loads data
 * with setCheckoutDetails, setOrderDetails or setAccountDetails and sets the checkout or editOrder
 * flag. It then calls checkForError as the number changes and finally updatePhoneNumber.
 * updatePhoneNumber hands the shared updatePhoneNumberObservable to one of two repositories and
 * replaces the field with the LiveData that repository returns.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils

class EditContactPhoneNumberViewModel: BaseObservableViewModel {
    private val checkoutRepository: CheckoutRepository
    /**
     * Sent with both the checkout and the edit-order updates; loaded from delivery notes or from
     * order delivery instructions, defaulting to an empty string.
     */
    var instructions: String? = null
    /**
     * Passed through unchanged to the checkout and edit-order calls; the account-only update does
     * not use it.
     */
    var messageToBeSent = false
    /**
     * Validation runs before the notification, so the error flags and messages are already current
     * when the binding refreshes, including when setCheckoutDetails assigns the value.
     */
    @Bindable
    var firstName: String? = null
        set(firstName) {
            field = firstName
            checkValidFirstName()
            notifyPropertyChanged(BR.firstName)
        }

    @Bindable
    var lastName: String? = null
        set(lastName) {
            field = lastName
            checkValidLastName()
            notifyPropertyChanged(BR.lastName)
        }

    @Bindable
    var orderType: String? = null
        set(orderType) {
            field = orderType
            notifyPropertyChanged(BR.orderType)
        }

    @Bindable
    var userName: String? = null
        set(name) {
            field = name
            notifyPropertyChanged(BR.userName)
        }

    @Bindable
    var checkout = false
        set(checkout) {
            field = checkout
            notifyPropertyChanged(BR.checkout)
        }

    @Bindable
    var contactNameError = false
        set(contactNameError) {
            field = contactNameError
            notifyPropertyChanged(BR.contactNameError)
        }
    @Bindable
    var editOrder = false
        set(editOrder) {
            field = editOrder
            notifyPropertyChanged(BR.editOrder)
        }
    /**
     * Baseline number for saveButtonEnabled and the old number sent by the account update; the
     * constructor sets it from phoneNumber, which is still null there, so it starts as an empty
     * string.
     */
    var initPhone: String? = ""

    @Bindable
    var showStatus = false
        set(showStatus) {
            field = showStatus
            notifyPropertyChanged(BR.showStatus)
        }

    /**
     * Any new value clears phoneError, so an earlier error stays hidden until checkForError runs
     * again.
     */
    @Bindable
    var phoneNumber: String? = null
        set(phoneNumberOrInstructions) {
            field = phoneNumberOrInstructions
            phoneError = false
            notifyPropertyChanged(BR.phoneNumber)
            notifyPropertyChanged(BR.phoneError)
        }

    /**
     * Also notifies phoneError so bindings that combine the flag and the message refresh together.
     */
    @Bindable
    var phoneNumberErrorMessage: String? = null
        set(phoneNumberErrorMessage) {
            field = phoneNumberErrorMessage
            notifyPropertyChanged(BR.phoneNumberErrorMessage)
            notifyPropertyChanged(BR.phoneError)
        }

    @Bindable
    var phoneError = false
        set(phoneError) {
            field = phoneError
            notifyPropertyChanged(BR.phoneError)
        }

    @Bindable
    var firstNameError = false
        set(firstNameError) {
            field = firstNameError
            notifyPropertyChanged(BR.firstNameError)
        }

    @Bindable
    var lastNameError = false
        set(lastNameError) {
            field = lastNameError
            notifyPropertyChanged(BR.lastNameError)
        }

    @Bindable
    var firstNameErrorMessage: String? = null
        set(firstNameErrorMessage) {
            field = firstNameErrorMessage
            notifyPropertyChanged(BR.firstNameErrorMessage)
        }

    @Bindable
    var lastNameErrorMessage: String? = null
        set(lastNameErrorMessage) {
            field = lastNameErrorMessage
            notifyPropertyChanged(BR.lastNameErrorMessage)
        }

    @Bindable
    var firstNameStatus = false
        set(firstNameStatus) {
            field = firstNameStatus
            notifyPropertyChanged(BR.firstNameStatus)
        }

    @Bindable
    var lastNameStatus = false
        set(lastNameStatus) {
            field = lastNameStatus
            notifyPropertyChanged(BR.lastNameStatus)
        }
    private val accountRepository: AccountRepository
    /**
     * Set only by setCheckoutDetails, from the residential address; it is used only by the
     * checkout update.
     */
    private var storeId: String? = null
    /**
     * Set by setOrderDetails; the edit-order update reads its storeId and orderId, sending empty
     * strings when it is null.
     */
    internal var orderDetails: EditOrder? = null
    private var cartId: String? = null

    var updatePhoneNumberObservable: MutableLiveData<DataWrapper<Any?>> = MutableLiveData<DataWrapper<Any?>>()

    constructor(accountRepository: AccountRepository, checkoutRepository: CheckoutRepository) {
        this.accountRepository = accountRepository
        this.checkoutRepository = checkoutRepository
        initPhone = ""
        initPhone = phoneNumber ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    fun updatePhoneNumber() {
        // Checkout takes precedence over editOrder; when neither flag is set, the account path
        // runs. Every path strips the phone number to digits before sending it.
        if (checkout) {
            updatePhoneNumberObservable = checkoutRepository.updateContactCheckout(updatePhoneNumberObservable as MutableLiveData<DataWrapper<Any>>,
                    cartId ?: "", StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber), instructions, firstName, lastName, null,
                    messageToBeSent, storeId ?: "", "") as MutableLiveData<DataWrapper<Any?>>
        } else if (editOrder) {
            updatePhoneNumberObservable = checkoutRepository.updateContactEditOrder(updatePhoneNumberObservable as MutableLiveData<DataWrapper<Any>>, messageToBeSent, StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber),
                    orderDetails?.storeId ?: "", orderDetails?.orderId ?: "", instructions) as MutableLiveData<DataWrapper<Any?>>
        } else {
            // With a null number, no request is made and the observable is left untouched.
            if (phoneNumber != null) {
                // Sends both the baseline and the new number as digits, so the account side
                // receives the old and the new value.
                updatePhoneNumberObservable = accountRepository.updateContactPhoneNumber(updatePhoneNumberObservable as MutableLiveData<DataWrapper<Any>>,
                        StringUtils.getNumbersOnlyFromPhoneNumber(initPhone), StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber)) as MutableLiveData<DataWrapper<Any?>>
            }
        }
    }

    /**
     * Ignores modelClass and always builds this view model with the two repositories, cast
     * unchecked to T.
     */
    class Factory(private val ar: AccountRepository, private val cr: CheckoutRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditContactPhoneNumberViewModel(ar, cr) as T
        }

    }

    /**
     * True for an empty or null number even if checkForError never ran; for example, phoneNumber
     * "" yields true.
     */
    fun errorExist(): Boolean {
        return (phoneError || TextUtils.isEmpty(phoneNumber))
    }

    fun setCheckoutDetails(checkoutDetails: Checkout) {
        // Missing ids become empty strings, so the checkout update never receives null for cartId
        // or storeId.
        cartId = checkoutDetails.cartId ?: ""
        storeId = checkoutDetails.orderDeliveryInformation?.residentialAddress?.storeId ?: ""
        orderType = checkoutDetails.serviceType ?: ""
        if (checkoutDetails.orderDeliveryInformation != null) {
            // Missing last name still leaves the separator: first name "Ann" with no last name
            // gives "Ann ".
            userName = if (checkoutDetails.orderDeliveryInformation?.firstName != null) checkoutDetails.orderDeliveryInformation?.firstName + " " + (checkoutDetails.orderDeliveryInformation?.lastName ?: "") else ""
            // Both names are blanked whenever Utils.isNameNull is true for the pair, and
            // contactNameError records that same result.
            firstName = if (checkoutDetails.orderDeliveryInformation?.firstName != null && !Utils.isNameNull(checkoutDetails.orderDeliveryInformation?.firstName, checkoutDetails.orderDeliveryInformation?.lastName)) checkoutDetails.orderDeliveryInformation?.firstName else ""
            lastName = if (checkoutDetails.orderDeliveryInformation?.lastName != null && !Utils.isNameNull(checkoutDetails.orderDeliveryInformation?.firstName, checkoutDetails.orderDeliveryInformation?.lastName)) checkoutDetails.orderDeliveryInformation?.lastName else ""
            phoneNumber = checkoutDetails.orderDeliveryInformation?.phoneNumber ?: ""
            instructions = checkoutDetails.orderDeliveryInformation?.deliveryNotes ?: ""
            contactNameError = Utils.isNameNull(checkoutDetails.orderDeliveryInformation?.firstName, checkoutDetails.orderDeliveryInformation?.lastName)
        } else {
            // firstName, lastName and contactNameError keep their previous values in this branch.
            userName = ""
            phoneNumber = ""
            instructions = ""
        }
    }

    fun setAccountDetails() {
        // Only the display name is loaded here; the phone number and initPhone are not touched.
        userName = if (accountRepository.firstName != null) accountRepository.firstName else ""
    }

    fun setOrderDetails(editOrder: EditOrder) {
        orderDetails = editOrder
        orderType = editOrder.serviceType ?: ""
        val customerInfo = editOrder.customerInfo
        val deliveryInfo = editOrder.deliveryInfo
        if (customerInfo != null) {
            userName = if (customerInfo.firstName != null) String.format("%s %s", StringUtils.capitalizeFirstLetter(customerInfo.firstName), StringUtils.capitalizeFirstLetter(customerInfo.lastName)) else ""
            firstName = customerInfo.firstName ?: ""
            lastName = customerInfo.lastName ?: ""
            phoneNumber = customerInfo.contactNumber ?: ""
            contactNameError = Utils.isNameNull(customerInfo.firstName, customerInfo.lastName)
        } else {
            userName = ""
            phoneNumber = ""
        }
        // Read independently of customerInfo, so instructions load even when the customer block is
        // absent.
        instructions = if (deliveryInfo != null && deliveryInfo.instructions != null) deliveryInfo.instructions else ""

    }

    fun checkForError() {
        // Status is shown for any non-empty number, whether or not it is valid.
        showStatus = !TextUtils.isEmpty(phoneNumber)
        var isError = false
        var errorMessage: String?
        isError = !StringUtils.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
        // Preset to the general message for the first check; the later blocks overwrite it only
        // while no error has been found.
        errorMessage = Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text)
        if (!isError) {
            isError = !StringUtils.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            errorMessage = if (isError) Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_area_text) else ""
        }
        if (!isError) {
            isError = !StringUtils.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)
            errorMessage = if (isError) Settings.GetSingltone().appContext.resources.getString(R.string.account_phone_number_error_text) else ""
        }
        // Clears the message when valid; setting the message before the flag means phoneError is
        // notified twice.
        phoneNumberErrorMessage = if (isError) errorMessage else ""
        phoneError = isError
    }

    // Trims leading and trailing whitespace, then looks for a space left inside the name
    private fun doesNameHaveInternalSpaces(nameText: String?): Boolean {
        if (TextUtils.isEmpty(nameText)) return false
        val value = nameText.toString()
        var startIndex = 0
        var endIndex = value.length - 1
        var startedTrim = false
        // First phase advances startIndex past characters with code at or below space, then the
        // second phase walks endIndex back. For "  Ann Lee ", start=2 and end=8 give "Ann Lee",
        // which holds a space, so the result is true.
        while (startIndex <= endIndex) {
            val whiteSpace = if (!startedTrim) value[startIndex].code <= ' '.code else value[endIndex].code <= ' '.code
            if (!startedTrim) {
                if (!whiteSpace) startedTrim = true else startIndex++
            } else {
                if (!whiteSpace) break
                endIndex--
            }
        }
        // An all-whitespace input ends with startIndex past endIndex, so the slice is empty and
        // the result is false.
        val trimmed = value.subSequence(startIndex, endIndex + 1)
        // Only a literal space counts inside the name; tabs left inside do not.
        return trimmed.toString().indexOf(' ') > -1
    }

    /**
     * Rules run in order: length 2 to 25, ASCII letters only, then no inner spaces. The first
     * failure sets the error, message and status and returns; for example, "O'Neil" passes the
     * length rule and fails the letter rule.
     */
    private fun checkValidLastName() {
        if (!TextUtils.isEmpty(lastName)) {
            if (lastName!!.length < 2 || lastName!!.length > 25) {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.last_name_length_error)
                lastNameStatus = false
                return
            } else if (!lastName!!.matches("[a-zA-Z]+".toRegex())) {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.name_char_num_error)
                lastNameStatus = false
                return
            } else if (doesNameHaveInternalSpaces(lastName)) {
                lastNameError = true
                lastNameErrorMessage = getString(R.string.name_has_spaces_error)
                lastNameStatus = false
                return
            }
            lastNameError = false
            lastNameErrorMessage = ""
            lastNameStatus = true
        } else {
            // An empty or null name only clears the status; lastNameError and its message keep
            // whatever they held before.
            lastNameStatus = false
        }
    }

    /**
     * Same rules as the last name but with a 20-character maximum; for example, "A" fails the
     * length rule with first_name_length_error.
     */
    private fun checkValidFirstName() {
        if (!TextUtils.isEmpty(firstName)) {
            if (firstName!!.length < 2 || firstName!!.length > 20) {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.first_name_length_error)
                firstNameStatus = false
                return
            } else if (!firstName!!.matches("[a-zA-Z]+".toRegex())) {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.name_char_num_error)
                firstNameStatus = false
                return
            } else if (doesNameHaveInternalSpaces(firstName)) {
                firstNameError = true
                firstNameErrorMessage = getString(R.string.name_has_spaces_error)
                firstNameStatus = false
                return
            }
            firstNameError = false
            firstNameErrorMessage = ""
            firstNameStatus = true
        } else {
            // As with the last name, emptying the field leaves a previous error flag and message
            // in place.
            firstNameStatus = false
        }
    }

    fun saveButtonEnabled(): Boolean {
        // Only phoneNumber is stripped; initPhone is compared as stored, so the button disables
        // only when those digits equal it exactly.
        val numberOnly = StringUtils.getNumbersOnlyFromPhoneNumber(phoneNumber)
        return numberOnly != initPhone
    }
}
