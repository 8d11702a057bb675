/*
 * Backs a data-bound form for an earlier vaccine dose: the date, the pharmacy name, the phone
 * number and the manufacturer. Each input setter runs its own check, which writes error flags and
 * messages that notify the bound view. Only the manufacturer check feeds enableContinueButton,
 * through isValidForm. fetchManufacturerList fills the manufacturer choices from the repository on
 * the IO dispatcher. navigateToNextScreen copies the entered values into PharmacyDataHelper, then
 * fires a one-shot navigation event.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.isValidNumber
import com.dornerel.core.component.utils.isValidNumberArea
import com.dornerel.core.component.utils.isValidNumberDay
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.Dosage
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.validateDate
import kotlinx.coroutines.launch

class Covid19InfoViewModel(
  val context: Application,
  private val experienceFragmentRepository: IExperienceFragmentRepository,
  dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel(dispatcherProvider) {
  val serviceErrorLiveData = MutableLiveData<DataWrapper<VaccineDataResponse>>()

  @Bindable
  var error = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.error)
    }

  @Bindable
  var errorMessage = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.errorMessage)
    }

  /**
   * The date field gets checkValidVaccineDate and a lambda that returns checkValidDate's (error,
   * message) pair for the typed text.
   */
  var vaccineDate = FormEditTextModel(::checkValidVaccineDate) { checkValidDate(it) }

  /**
   * Returns the pair (hasError, message). Empty input counts as valid. A 10-character string is
   * passed to validateDate. Any other length, such as 9 characters, is an error and validateDate
   * is not called.
   */
  private fun checkValidDate(date: String): Pair<Boolean, String> {
    return if (date.isNotEmpty() && date.length == 10) {
      val error = !validateDate(date, 2000, 100)
      val errorMsg = if (error) context.getString(R.string.pharmacy_date_error_text) else ""
      Pair(error, errorMsg)
    } else if (date.isEmpty()) {
      Pair(false, "")
    } else {
      Pair(true, context.getString(R.string.pharmacy_date_error_text))
    }
  }

  @Bindable
  var manufacturerName = ""
    set(manufacturerName) {
      field = manufacturerName
      checkValidManufacturerName()
      notifyPropertyChanged(BR.manufacturerName)
    }

  @Bindable
  var listOfManufacturers: Array<String> = arrayOf("Select One")
    set(listOfManufacturers) {
      field = listOfManufacturers
      checkValidManufacturerName()
      notifyPropertyChanged(BR.listOfManufacturers)
    }

  @Bindable
  var manufacturerNameError = false
    set(manufacturerNameError) {
      field = manufacturerNameError
      notifyPropertyChanged(BR.manufacturerNameError)
    }

  @Bindable
  var pharmacyName = ""
    set(pharmacyName) {
      field = pharmacyName
      checkValidPharmacyName()
      notifyPropertyChanged(BR.pharmacyName)
    }

  @Bindable
  var pharmacyError = false
    set(pharmacyError) {
      field = pharmacyError
      notifyPropertyChanged(BR.pharmacyError)
    }

  @Bindable
  var pharmacyErrorMessage = ""
    set(pharmacyErrorMessage) {
      field = pharmacyErrorMessage
      notifyPropertyChanged(BR.pharmacyErrorMessage)
      // Also notifies pharmacyError, so bindings that read both values refresh together.
      notifyPropertyChanged(BR.pharmacyError)
    }

  @Bindable
  var phoneNumberError = false
    set(phoneNumberError) {
      field = phoneNumberError
      notifyPropertyChanged(BR.phoneNumberError)
    }

  @Bindable
  var phoneNumberErrorMessage = ""
    set(phoneNumberErrorMessage) {
      field = phoneNumberErrorMessage
      notifyPropertyChanged(BR.phoneNumberErrorMessage)
      notifyPropertyChanged(BR.phoneNumberError)
    }

  @Bindable
  var phoneNumber = ""
    set(phoneNumber) {
      field = phoneNumber
      checkForError()
      notifyPropertyChanged(BR.phoneNumber)
      notifyPropertyChanged(BR.phoneNumberError)
    }

  /**
   * Runs three phone checks in order and stops at the first failure, which picks the message. An
   * empty number never errors. The area check has its own message, and the other two checks share
   * one.
   */
  fun checkForError() {
    var hasErr = false
    var errMessage = context.getString(R.string.pharmacy_phone_number_error_text)
    if (!phoneNumber.isValidNumber(phoneNumber) && !TextUtils.isEmpty(phoneNumber)) {
      hasErr = true
    }
    if (!hasErr) {
      if (!phoneNumber.isValidNumberArea(phoneNumber) && !TextUtils.isEmpty(phoneNumber)) {
        hasErr = true
        errMessage = context.getString(R.string.phone_number_error_pharmacy)
      }
    }
    if (!hasErr) {
      if (!phoneNumber.isValidNumberDay(phoneNumber) && !TextUtils.isEmpty(phoneNumber)) {
        hasErr = true
        errMessage = context.getString(R.string.pharmacy_phone_number_error_text)
      }
    }
    phoneNumberErrorMessage = if (hasErr && errMessage != null) errMessage else ""
    phoneNumberError = hasErr
  }

  @Bindable
  var enableContinueButton = isValidForm()
    set(enableContinueButton) {
      field = enableContinueButton
      notifyPropertyChanged(BR.enableContinueButton)
    }

  @Bindable
  var show2ndDoseForm = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.show2ndDoseForm)
    }

  val navigateToNextScreen: SingleLiveEvent<Any> by lazy {
    SingleLiveEvent<Any>()
  }

  val toggleProgress: SingleLiveEvent<Boolean> by lazy {
    SingleLiveEvent<Boolean>()
  }

  fun checkValidVaccineDate() {
  }

  fun checkValidPharmacyName() {
    // Valid names are 3 to 24 characters long. For example, "Abc" passes, while "Ab" and a
    // 25-character name fail.
    if (pharmacyName.isEmpty() || pharmacyName.length <= 2 || pharmacyName.length >= 25) {
      pharmacyError = true
      pharmacyErrorMessage = context.getString(R.string.pharmacy_name_error_text)
    } else {
      pharmacyError = false
      pharmacyErrorMessage = ""
    }
  }

  fun checkValidManufacturerName() {
    // An empty name and the placeholder both count as no selection.
    manufacturerNameError = (manufacturerName.isEmpty() || manufacturerName == "Select One")
    enableContinueButton = isValidForm()
  }

  fun isValidForm(): Boolean {
    return !manufacturerNameError
  }

  fun navigateToNextScreen() {
    // Nothing is stored or emitted unless inputAllowed holds. triggerDebounce is called before the
    // write.
    if (inputAllowed) {
      triggerDebounce()

      // If customerData is null, the safe call skips storing the values, but the navigation event
      // still fires.
      PharmacyDataHelper.customerData?.dosageInfo = Dosage(
        null,
        vaccineDate.label,
        pharmacyName,
        phoneNumber,
        manufacturerName
      )
      navigateToNextScreen.call()
    }
  }

  fun resetData() {
    vaccineDate.label = ""
    // Clearing the name runs checkValidPharmacyName, which flags an error. The last two
    // assignments in this method clear that error, so they must stay after this one.
    pharmacyName = ""
    phoneNumber = ""
    // Restoring the placeholder sets manufacturerNameError and disables the continue button.
    manufacturerName = "Select One"
    pharmacyErrorMessage = ""
    pharmacyError = false
  }

  fun fetchManufacturerList() {
    // postValue lets the show and hide updates come from any thread. The hide is posted after both
    // the success path and the failure path.
    toggleProgress.postValue(true)
    viewModelScope.launch(dispatcherProvider.io) {
      val response = experienceFragmentRepository.fetchVaccineData()
      if (response.status == DataWrapper.STATUS.SUCCESS) {
        response.data?.root?.responsiveGrid?.vaccineSelection?.let {
          if (it.vaccineManufacturers != null) {
            // The list is replaced only when the response carries a non-null manufacturer list.
            // Otherwise the previous choices stay.
            listOfManufacturers = it.getManufacturersList().toTypedArray()
          }
        }
      } else {
        // Non-success responses go unchanged to serviceErrorLiveData for the view to handle.
        serviceErrorLiveData.postValue(response)
      }
      toggleProgress.postValue(false)
    }
  }
}
