/*
 * Backs a form for naming an alternate pickup person on an order, with four bindable text fields
 * and save, load and delete actions. Every assignment to a field revalidates the whole form and
 * posts whether saving is allowed. The check functions return a pair of an error flag and a
 * message resolved from resources. Loading fills the fields from navigation data, then order
 * details, then a dedicated lookup, stopping at the first source that has data. Repository work
 * runs on Dispatchers.IO inside viewModelScope, so results reach observers through postValue.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application
import android.text.InputFilter
import android.util.Log
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.isValidUSANumber
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.dugarrival.model.AlternatePickerData
import com.dornerel.fulfillment.dugarrival.model.DugArrivalSaveAltPickerRequest
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.createEditTextRegexFilter
import com.dornerel.fulfillment.dugarrival.utils.getUnformattedPhoneNumber
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.navigateToAlternatePickupForm
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Application is used only to resolve the error strings returned by the check functions.
 */
class AlternatePickupPersonViewModel(private var context: Application,
                                     private val dugArrivalRepository: DugArrivalRepository) :
        BaseObservableViewModel() {

    /**
     * Builds the view model with the given Application and repository; the unchecked cast relies
     * on callers asking for AlternatePickupPersonViewModel.
     */
    class Factory(private var appContext: Application, val dugArrivalRepository: DugArrivalRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
                (AlternatePickupPersonViewModel(appContext, dugArrivalRepository) as T)
    }

    companion object {
        /**
         * Pattern handed to createEditTextRegexFilter: the text may not start with 0 or 1 and may
         * hold only digits, spaces, hyphens and parentheses, so "(555) 123" fits and "155" does
         * not.
         */
        const val PHONE_FIELD_FILTER_REGEX = "^(?![01])[0-9\\s\\-\\(\\)]+"
        /**
         * Accepts an area code with or without parentheses, then three and four digits, each group
         * optionally preceded by one space, hyphen or dot: "(555) 123-4567" and "555.123.4567"
         * match, while "555--123-4567" does not.
         */
        const val PHONE_FORMAT_VALIDATION_REGEX = "^((\\([0-9]{3}\\))|([0-9]{3}))[\\s\\-\\.]?[0-9]{3}[\\s\\-\\.]?[0-9]{4}"
        const val TAG = "ALT-Picker-ViewModel"
        /**
         * A name must start with a letter and may then contain only letters and hyphens, so
         * "Jo-Ann" passes and "-Jo" or "Jo Ann" fail.
         */
        const val NAME_FIELD_REGEX = "^[a-zA-Z]+[a-zA-Z\\-]*"
        /**
         * Used as the inclusive range 2..30 on trimmed name length.
         */
        const val MIN_NAME_LENGTH = 2
        const val MAX_NAME_LENGTH = 30
        const val DELAY_IN_MS = 2000L
    }

    /**
     * Posted from the save timer's task with true only when the repository status is SUCCESS.
     */
    var altPickerSaved = MutableLiveData<Boolean>()
    /**
     * Starts false; set true when any load source supplies a person and false after a successful
     * delete.
     */
    var altPickerOnFile = MutableLiveData<Boolean>(false)
    /**
     * True after a successful delete, false after a FAILED one; other statuses post nothing.
     */
    var altPickerDeleted = MutableLiveData<Boolean>()
    var showProgressView = ObservableBoolean(false)

    /**
     * Recomputed on every field assignment by validateForm and forced to false while a save is in
     * flight.
     */
    val enableSaveButton = MutableLiveData(false)
    /**
     * Side effect of checkPhone: true whenever the unformatted phone is exactly 10 characters,
     * even if later checks reject it.
     */
    val isPhone = MutableLiveData(false)

    /**
     * Each setter stores the value, notifies data binding, then revalidates all four fields, so
     * assigning one field also reposts isPhone and enableSaveButton.
     */
    @get:Bindable
    var firstName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstName)
            validateForm()
        }

    @get:Bindable
    var lastName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
            validateForm()
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
            validateForm()
        }

    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
            validateForm()
        }

    /**
     * Input filter for the phone field, built from PHONE_FIELD_FILTER_REGEX.
     */
    val validPhoneFilter: InputFilter = createEditTextRegexFilter(PHONE_FIELD_FILTER_REGEX)

    private fun validateForm() {
        // Save is enabled only when none of the four checks reports an error; a blank phone
        // reports none, so the phone is optional while the other three fields are required.
        val isEnableSaveButton = when {
            checkFirstName(firstName).first == true || checkLastName(lastName).first == true ||
                    checkEmail(email).first == true || checkPhone(phone).first == true -> false
            else -> true
        }
        this.enableSaveButton.postValue(isEnableSaveButton)
    }

    /**
     * Returns (true, message) on an error and (false, "") otherwise; checks run in order empty,
     * allowed characters, then length. For example, "A" passes the pattern but has length 1, so
     * the result is (true, the too-few-characters message).
     */
    fun checkFirstName(firsName: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>

        val firstNameError =
            if (firsName.isEmpty()) {
                context.getString(R.string.first_name_error_empty)
            } else {
                if (!NAME_FIELD_REGEX.toRegex().matches(firsName)) {
                    context.getString(R.string.first_name_error_invalid_chars)
                } else {
                    // A 31-character name also lands in the else branch and gets the same
                    // too-few-characters string.
                    if (firsName.trim().length in MIN_NAME_LENGTH..MAX_NAME_LENGTH) {
                        ""
                    } else {
                        context.getString(R.string.first_name_error_too_few_chars)
                    }
                }
            }
        result =
            if (firstNameError.isEmpty()) Pair(false, firstNameError) else Pair(true, firstNameError)
        return result
    }

    /**
     * Applies the same three ordered checks as checkFirstName, with last-name messages.
     */
    fun checkLastName(lastName: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>

        val lastNameError =
            if (lastName.isEmpty()) {
                context.getString(R.string.last_name_error_empty)
            } else {
                if (!NAME_FIELD_REGEX.toRegex().matches(lastName)) {
                    context.getString(R.string.last_name_error_invalid_chars)
                } else {
                    if (lastName.trim().length in MIN_NAME_LENGTH..MAX_NAME_LENGTH) {
                        ""
                    } else {
                        context.getString(R.string.last_name_error_too_few_chars)
                    }
                }
            }
        result =
            if (lastNameError.isEmpty()) Pair(false, lastNameError) else Pair(true, lastNameError)

        return result
    }

    fun checkEmail(email: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>

        val emailError =
            if (email.isBlank()) {
                context.getString(R.string.email_address_error_empty)
            } else {
                // Format acceptance is left entirely to StringUtils.isValidEmail.
                if (!StringUtils.isValidEmail(email)) {
                    context.getString(R.string.email_address_error_invalid)
                } else {
                    ""
                }
            }
        result = if (emailError.isEmpty()) Pair(false, emailError) else Pair(true, emailError)

        return result
    }

    fun checkPhone(phone: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>

        // The length and isValidUSANumber checks run on the unformatted, trimmed value, while the
        // format regex later runs on the text as typed.
        val rawPhone = getUnformattedPhoneNumber(phone).trim()
        isPhone.postValue(rawPhone.length == 10)
        val phoneError =
            when {
                // An empty phone is not an error.
                rawPhone.isBlank() -> {
                    ""
                }
                rawPhone.length != 10 -> {
                    context.getString(R.string.phone_number_error)
                }
                // isValidUSANumber is called with 0 and with 3; the number is rejected if either
                // call fails.
                !rawPhone.isValidUSANumber(0) || !rawPhone.isValidUSANumber(3) -> {
                    context.getString(R.string.phone_number_error)
                }
                // Reached only when the raw value has 10 characters and passed both calls, so what
                // remains is the layout of the typed text.
                !phone.matches(PHONE_FORMAT_VALIDATION_REGEX.toRegex()) -> {
                    context.getString(R.string.phone_number_error)
                }
                else -> ""
            }

        result = if (phoneError.isEmpty()) Pair(false, phoneError) else Pair(true, phoneError)

        return result
    }

    fun addAltPickerInfo() {
        // The progress view is shown and the save button disabled before the request is sent; the
        // outcome reaches altPickerSaved only after a further DELAY_IN_MS, so observers hear
        // nothing for two seconds after the call returns.
        viewModelScope.launch(Dispatchers.IO) {
            // The request is built when the coroutine starts, from whatever the fields hold at
            // that moment.
            val dataAltPickerRequest = getCheckedAltPickerRequestObject()
            enableSaveButton.postValue(false)
            showProgressView.set(true)
            val dataModel = dugArrivalRepository.postAltPickerInfo(dataAltPickerRequest)
            val timer = Timer()
            // The task runs once on the Timer's own thread after DELAY_IN_MS; cancelling inside it
            // ends that thread once the result is posted.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    showProgressView.set(false)
                    val response = dataModel.status == DataWrapper.STATUS.SUCCESS
                    altPickerSaved.postValue(response)
                    timer.cancel()
                }
            }, DELAY_IN_MS)

        }
    }

    /**
     * Fallback request from repository settings; if settings is null, every order and store field
     * is null. orderNumber and ffoOrderNumber both take fulfillmentOrderId.
     */
    private fun getAltPickerRequestObject(): DugArrivalSaveAltPickerRequest {
        val request = DugArrivalSaveAltPickerRequest(
            orderNumber = dugArrivalRepository.settings?.fulfillmentOrderId,
            ffoOrderNumber = dugArrivalRepository.settings?.fulfillmentOrderId,
            customerOrderId = dugArrivalRepository.settings?.orderId,
            eventTimeStamp = getUTCServerString(),
            storeNumber = dugArrivalRepository.settings?.storeId,
            data = AlternatePickerData(
                firstName,
                lastName,
                email,
                phone
            )
        )
        return request
    }

    private fun getCheckedAltPickerRequestObject(): DugArrivalSaveAltPickerRequest {
        val altPickerRequestObjectFromAnywhere = getAltPickerRequestObjectFromAnywhere()
        // Navigation data takes precedence; settings are read only when it is absent.
        return altPickerRequestObjectFromAnywhere ?: getAltPickerRequestObject()

    }

    /**
     * Returns null when no navigation value is present; otherwise fills the request the same way
     * as getAltPickerRequestObject, but from the navigation data.
     */
    private fun getAltPickerRequestObjectFromAnywhere(): DugArrivalSaveAltPickerRequest? {
        val data = navigateToAlternatePickupForm.value

        return if (data != null)
            DugArrivalSaveAltPickerRequest(
                orderNumber = data.fulfillmentOrderId,
                ffoOrderNumber = data.fulfillmentOrderId,
                customerOrderId = data.orderId,
                eventTimeStamp = getUTCServerString(),
                storeNumber = data.storeId,
                data = AlternatePickerData(
                    firstName, lastName,
                    email, phone
                )
            )
        else null

    }

    /**
     * Looks through three sources in turn, and each return@launch stops the later ones; assigning
     * through the setters revalidates the form and updates the bound views.
     */
    fun getAltPickerFieldsAPI() {
        viewModelScope.launch(Dispatchers.IO) {
            // Navigation data counts only when it carries a non-empty alternate email; otherwise
            // the order details are fetched even if other names are present.
            if (!navigateToAlternatePickupForm.value?.altPickupPersonFormInfoData?.altEmail.isNullOrEmpty()) {
                val data = navigateToAlternatePickupForm.value?.altPickupPersonFormInfoData
                data?.let {
                    altPickerOnFile.postValue(true)
                    firstName = it.altFirstName ?: ""
                    lastName = it.altLastName ?: ""
                    email = it.altEmail ?: ""
                    phone = it.altPhone ?: ""
                    return@launch
                }
            }

            // Failure Case 1st
            val dataModelOrder = dugArrivalRepository.getOrderDetails()

            // A SUCCESS without altPersonInfo, a FAILED result and any other status all fall
            // through to the dedicated lookup.
            when (dataModelOrder.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    dataModelOrder.data.let { response ->
                        response?.altPersonInfo?.let {
                            altPickerOnFile.postValue(true)
                            firstName = it.altFirstName ?: ""
                            lastName = it.altLastName ?: ""
                            email = it.altEmail ?: ""
                            phone = it.altPhone ?: ""
                            return@launch
                        }
                    }
                }
                DataWrapper.STATUS.FAILED -> {
                    Log.d(
                        TAG,
                        "getOrderDetailsAPI: FAILED " + dataModelOrder.message + " "
                    )
                }
                else -> {}
            }

            // Failure Case 2nd
            val dataModelAltPicker = dugArrivalRepository.getAltPickerInfo()

            // This is the last source; if it fails or returns no data, the fields keep their
            // current values and altPickerOnFile is not changed.
            when (dataModelAltPicker.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    dataModelAltPicker.data?.let { response ->
                        altPickerOnFile.postValue(true)
                        firstName = response.firstName ?: ""
                        lastName = response.lastName ?: ""
                        email = response.email ?: ""
                        phone = response.phone ?: ""
                    }
                }

                DataWrapper.STATUS.FAILED -> {
                    Log.d(
                        TAG,
                        "getAllDugFieldsAPI: FAILED " + dataModelAltPicker.message + " "
                    )
                }
                else -> {}
            }
        }
    }

    fun deleteAltPicker() {
        viewModelScope.launch(Dispatchers.IO) {
            // The id comes only from navigation data and may be null; it is passed to the
            // repository unchanged.
            val fulfillmentOrderId = navigateToAlternatePickupForm.value?.fulfillmentOrderId
            val dataModelDelete = dugArrivalRepository.deleteAltPicker(fulfillmentOrderId)

            when (dataModelDelete.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // The analytics event fires only on a successful removal, before the LiveData
                    // updates.
                    trackState(
                        screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_REMOVE_ALTERNATE_PICKUP_PERSON,
                        nav = "cta:dug-notifications:alternate-pickup-person|button|remove-alternate-pickup-person"
                    )
                    altPickerOnFile.postValue(false)
                    altPickerDeleted.postValue(true)
                }

                DataWrapper.STATUS.FAILED -> {
                    altPickerDeleted.postValue(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Records a view of the alternate pickup person screen with the caller-supplied navigation
     * string.
     */
    fun trackStateAnalyticsForAltPickupPerson(navArgument: String) {
        trackState(
            screen = FulfillmentAnalyticsScreen.DUG_ARRIVAL_ALTERNATE_PICKUP_PERSON,
            nav = navArgument
        )
    }

    /**
     * Each assignment runs validateForm, so enableSaveButton is posted four times and ends false,
     * because an empty first name is an error.
     */
    internal fun clearFields() {
        firstName = ""
        lastName = ""
        email = ""
        phone = ""
    }

}
