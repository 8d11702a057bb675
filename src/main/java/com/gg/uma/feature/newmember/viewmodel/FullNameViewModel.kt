package com.gg.uma.feature.newmember.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Settings

/**
 * Holds the name form's field, error and status state, validates each name, and receives the
 * result of the full-name update through fullNameLiveData.
 */
class FullNameViewModel(private val profileRepository: ProfileRepository) : BaseObservableViewModel() {
    private val _fullNameLiveData: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    val fullNameLiveData = _fullNameLiveData as LiveData<DataWrapper<ProfileResponse>>
    @get:Bindable
    var areAllContactFormFieldsValid: Boolean = false
        set(value) {
            field = value
            // Generated binding id of areAllContactFormFieldsValid
            notifyPropertyChanged(84)
        }

    var isValid = false
    var firstName: String = ""
    var lastName: String = ""
    var isFirstNameErrorShown = ObservableField<Boolean>(false)
    var isLastNameErrorShown = ObservableField<Boolean>(false)
    var firstNameStatus = ObservableField<Boolean>(false)
    var lastNameStatus = ObservableField<Boolean>(false)
    var firstNameError: ObservableField<String?> = ObservableField()
    var lastNameError: ObservableField<String?> = ObservableField()
    var firstNameEditText = ObservableField<String>("")
    var lastNameEditText = ObservableField<String>("")


    /**
     * This method handle first name and last name validations
     * @param name Name
     * @param isFirstName true for First name and false for Last name
     * @return Pair<Boolean, String> Pair value of validation fail/success and error message
     */
    fun handleNameValidations(name: String, isFirstName: Boolean): Pair<Boolean, String> {
        // Checks run in order and the first failure wins. A whitespace-only name gets the blank
        // message, never the length message.
        return when {
            name.isBlank() -> handleNameBlankError(isFirstName)
            // Length is measured after trimming, so " A " counts as 1 character and fails the
            // minimum of 2. A 31-character name fails the maximum of 30. The message is filled
            // with the same 2 and maximum, so it matches the check.
            lengthNameValidation(name, isFirstName) -> {
                if (isFirstName) {
                    createResponse(
                        true, R.string.new_shopper_info_first_name_length_error,
                        2, getMaxFirstNameLength()
                    )
                } else {
                    createResponse(
                        true, R.string.new_shopper_info_last_name_length_error,
                        2, getMaxLastNameLength()
                    )
                }
            }

            Util.newSpecialCharactersValidation(name) ->
                createResponse(true, R.string.shopper_info_new_name_char_num_error)

            else -> handleValidationSuccessful()
        }
    }


    /**
     * This method create Error response
     * @param isError Boolean Indicates whether an error occurred (true) or not (false)
     * @param stringMessage Int Resource ID of the error message string
     * @return Pair<Boolean, String> Pair containing error status (true if an error occurred)
     * and string message (String to a displayed).
     */
    private fun createResponse(isError: Boolean, stringMessage: Int, vararg params: Any) = Pair(
        isError,
        Settings.GetSingltone().appContext.getString(stringMessage, *params)
    )

    /**
     * This method return success flow of validation
     * @return Pair<Boolean, String>
     */
    private fun handleValidationSuccessful(): Pair<Boolean, String> = Pair(false, "")

    /**
     * This method check first name and last name length validations
     * @param name Name
     * @param isFirstName Bool Indicates whether the input name is the first name or last name,
     * @return Boolean true = error in length validation and false = validation successful.
     */
    private fun lengthNameValidation(name: String, isFirstName: Boolean): Boolean {
        return if (isFirstName) {
            // The minimum of 2 is also passed as the message argument above. Both places must
            // change together.
            lengthCheck(name, 2, getMaxFirstNameLength())
        } else {
            lengthCheck(name, 2, getMaxLastNameLength())
        }
    }

    /**
     * This method checks the length of the name against the minimum and maximum allowed values
     * @param name Name
     * @param minNameLength Minimum length
     * @param maxNameLength Maximum length
     * @return Boolean true = error in length validation and false = validation successful.
     */
    private fun lengthCheck(name: String, minNameLength: Int, maxNameLength: Int): Boolean =
        (name.trim().length < minNameLength || name.trim().length > maxNameLength)


    /**
     * This method handle first name and last name validations when left blank.
     *
     * @param isFirstName Bool Indicates whether the input name is the first name or last name,
     * @return Pair<Boolean, String> Pair value: true for error in blank
     * validation/false for validation success, error message to displayed.
     */
    private fun handleNameBlankError(isFirstName: Boolean): Pair<Boolean, String> {
        return if (isFirstName)
            createResponse(true, com.dornerel.andztp.R.string.first_name_blank_error)
        else
            createResponse(true, com.dornerel.andztp.R.string.last_name_blank_error)
    }

    /**
     * This value drives both the length check and the number shown in the error text.
     */
    @Bindable
    fun getMaxFirstNameLength(): Int {
        return 30
    }

    @Bindable
    fun getMaxLastNameLength(): Int {
        return 30
    }

    fun onFirstNameFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Gaining focus only hides a shown error. The name is not revalidated here.
            if (isFirstNameErrorShown.get() == true) {
                clearErrorMessage(true)
            }
        }
    }

    fun onLastNameFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (isLastNameErrorShown.get() == true) {
                clearErrorMessage(false)
            }
        }
    }

    /**
     * The error flag, the status flag and the message are set together and cleared together in
     * clearErrorMessage.
     */
    fun showErrorMessage(message: String, isFirstName: Boolean) {
        if (isFirstName) {
            isFirstNameErrorShown.set(true)
            firstNameStatus.set(true)
            firstNameError.set(message)
        } else {
            isLastNameErrorShown.set(true)
            lastNameStatus.set(true)
            lastNameError.set(message)
        }
    }

    fun clearErrorMessage(isFirstName: Boolean) {
        if (isFirstName) {
            isFirstNameErrorShown.set(false)
            firstNameStatus.set(false)
            // Clearing stores an empty string rather than null.
            firstNameError.set("")
        } else {
            isLastNameErrorShown.set(false)
            lastNameStatus.set(false)
            lastNameError.set("")
        }
    }

    fun callUpdateFullName(firstName: String, lastName: String) {
        // The repository update runs only inside this callback, with the returned status passed
        // through. The outcome is posted to _fullNameLiveData.
        Utils.getPhase2PointsAllocationStatus { status ->
            profileRepository.updateFullName(_fullNameLiveData, firstName, lastName, status)
        }
    }

    class Factory(private val profileRepository: ProfileRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so any requested type gets a FullNameViewModel through an
            // unchecked cast.
            return FullNameViewModel(profileRepository) as T
        }
    }
}
