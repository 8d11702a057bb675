/*
 * Holds the text and error state for a two-field form and exposes it to Compose through State
 * objects; the form appears on one of three screens, named by the strings "FULL_NAME", "BIRTHDAY"
 * and "EMAIL_PHONE". Each public entry point first maps a screen name and a first/second-field
 * flag to an InputFieldType through getInputFieldType, then reads or writes the matching property
 * of TextInputUiState or FieldValidationState. Text edits go through onInputTextChanged, which
 * caps the length and then rechecks whether the continue button is enabled. Error messages are
 * written separately: by validateInputText for one field, by handleTapGesture for both fields of a
 * screen, or directly through handleInLineError. Blank fields produce an error only on the tap
 * path, so empty inputs stay quiet while the user types.
 */
package com.gg.uma.feature.sincerelyhealthflow.viemodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.util.isValidAge
import com.gg.uma.util.isValidYear
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.pantry.util.hasLetterOnly
import com.dornerel.coreui.pantry.util.isValidDateWithoutYear
import com.dornerel.coreui.pantry.util.isValidEmail
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps three pieces of observable state: entered text, per-field error text and the
 * continue-button flag. Each is held in a private MutableState and exposed read-only, and every
 * write replaces the whole value with a copy, so Compose sees a new value on each change.
 */
class SincerelyEditFieldViewModel : BaseObservableViewModel() {
    /**
     * The lazy delegate does not defer creation past construction, because the initializer of
     * _inputDataState below reads userPreferences. It is built from the application context held
     * by Settings.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(
            Settings.GetSingltone().appContext
        )
    }

    /**
     * Starts prefilled through TextInputUiState's secondary constructor, so a stored birthday,
     * phone and email appear in the fields before any typing; the names and the year always start
     * empty.
     */
    private val _inputDataState = mutableStateOf(TextInputUiState(userPreferences))
    val inputDataState: State<TextInputUiState> = _inputDataState

    /**
     * Drives the continue button and stays false until updateIsSubmitEnabled, updateState,
     * isEnableContinueButton or clearInputTextFromInputType sets it.
     */
    private val _isAllInputsValidState = mutableStateOf(false)
    val isAllInputsValidState: State<Boolean> get() = _isAllInputsValidState

    /**
     * Each property holds the error text for one field, with null meaning no error; isErrorState
     * and getHelperText read these values back.
     */
    private val _validationUiState = mutableStateOf(FieldValidationState())
    val validationUiState: State<FieldValidationState> = _validationUiState

    /**
     * Stays false until setEmailFlow is called; updateState reads it to decide which field's
     * inline error to clear once the screen becomes valid.
     */
    var isEmailFlow = false

    /**
     * Text over a field's limit is dropped, not truncated, so the state keeps its previous value:
     * pasting a 31-character first name leaves the old name in place. The limits are 30 for each
     * name, 4 for the month/day entry and the year, 40 for email and 10 for phone. NONE changes
     * nothing.
     */
    fun onInputTextChanged(text: String, inputType: InputFieldType, screenName: String, isLastStep: Boolean, checkBoxState: Boolean = false) {
        when (inputType) {
            InputFieldType.FIRST_NAME -> {
                if (text.length <= 30) {
                    _inputDataState.value = _inputDataState.value.copy(firstName = text)
                }
            }

            InputFieldType.LAST_NAME -> {
                if (text.length <= 30) {
                    _inputDataState.value = _inputDataState.value.copy(lastName = text)
                }
            }

            InputFieldType.DATE_OF_BIRTH -> {
                if (text.length <= 4) {
                    _inputDataState.value = _inputDataState.value.copy(dateOfBirth = text)
                }
            }

            InputFieldType.DOB_YEAR -> {
                if (text.length <= 4) {
                    _inputDataState.value = _inputDataState.value.copy(dobYear = text)
                }
            }

            InputFieldType.EMAIL -> {
                if (text.length <= 40) {
                    _inputDataState.value = _inputDataState.value.copy(email = text)
                }
            }

            InputFieldType.PHONE_NUMBER -> {
                if (text.length <= 10) {
                    _inputDataState.value = _inputDataState.value.copy(phoneNumber = text)
                }
            }

            else -> {}
        }

         // Runs even when an edit was rejected, so the button is always rechecked against the
         // stored text for the given screen.
         updateIsSubmitEnabled(screenName, isLastStep, checkBoxState)
    }

    /**
     * Computes and stores the error text for the one field chosen by the screen name and
     * isSecondField, leaving the other fields' errors as they were. It passes fromTapGestures
     * false, so a blank field clears its error rather than showing one.
     */
    fun validateInputText(
        sincerelyHealthUiModel: SincerelyHealthUiModel,
        isSecondField: Boolean = false,
        checkBoxState: Boolean = false,
    ) {
        val inputType = getInputFieldType(
            sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
            isSecondField = isSecondField
        )

        when (inputType) {
            InputFieldType.FIRST_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(
                    firstNameValidationText = getNameValidation(
                        inputText = _inputDataState.value.firstName,
                        isFirstName = true,
                        fromTapGestures = false
                    )
                )
            }

            InputFieldType.LAST_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(
                    lastNameValidationText = getNameValidation(
                        inputText = _inputDataState.value.lastName,
                        isFirstName = false,
                        fromTapGestures = false
                    )
                )
            }

            InputFieldType.DATE_OF_BIRTH -> {
                _validationUiState.value = _validationUiState.value.copy(
                    dateOfBirthValidationText = validateDob(
                        dob = _inputDataState.value.dateOfBirth,
                        fromTapGestures = false
                    )
                )
            }

            InputFieldType.DOB_YEAR -> {
                _validationUiState.value = _validationUiState.value.copy(
                    dobYearValidationText = validateDobYear(
                        dobYear = _inputDataState.value.dobYear,
                        fromTapGestures = false
                    )

                )
            }

            InputFieldType.EMAIL -> {
                _validationUiState.value = _validationUiState.value.copy(
                    emailValidationText = validateEmail(
                        email = _inputDataState.value.email,
                        fromTapGestures = false
                    )
                )
            }

            InputFieldType.PHONE_NUMBER -> {
                _validationUiState.value = _validationUiState.value.copy(
                    phoneNumberValidationText = validatePhoneNumber(
                        phoneNumber = _inputDataState.value.phoneNumber,
                        fromTapGestures = false
                    )
                )
            }

            else -> {}
        }

        // Rechecks the button after storing the error, using the model's screen name and last-step
        // flag.
        updateIsSubmitEnabled(sincerelyHealthUiModel.sincerelyHealthScreens, sincerelyHealthUiModel.isLastStep, checkBoxState)
    }

    /**
     * Only three screen names are handled; any other leaves the button flag untouched. The
     * birthday and email/phone screens go through updateState, which also weighs the last-step
     * checkbox, while the name screen is decided here without it.
     */
    fun updateIsSubmitEnabled(screenName: String, isLastStep: Boolean, checkBoxState: Boolean = false) {
        when (screenName) {
            "EMAIL_PHONE" -> {
                updateState(screenName, isLastStep, checkBoxState)
            }

            "FULL_NAME" -> {
                // Both names must be non-blank and pass getNameValidation. For "Jo" and "Smith"
                // both checks return null and the button turns on, while "J" fails the 2-character
                // minimum and keeps it off.
                isEnableContinueButton(_inputDataState.value.firstName.isNotBlank() &&
                        getNameValidation(inputText = _inputDataState.value.firstName, isFirstName = true, fromTapGestures = false) == null &&
                        _inputDataState.value.lastName.isNotBlank() &&
                        getNameValidation(inputText = _inputDataState.value.lastName, isFirstName = false, fromTapGestures = false) == null)
            }

            "BIRTHDAY" -> {
                updateState(screenName, isLastStep, checkBoxState)
            }
        }
    }

    /**
     * Public, so callers can set the flag directly without the validation done in
     * updateIsSubmitEnabled.
     */
    fun isEnableContinueButton(isEnable: Boolean) {
        _isAllInputsValidState.value = isEnable
    }

    /**
     * Empties the chosen field through onInputTextChanged, which also rechecks the button with the
     * checkbox taken as false. It then clears that field's error, so the emptied field shows no
     * message.
     */
    fun clearInputTextField(sincerelyHealthUiModel: SincerelyHealthUiModel, isSecondField: Boolean = false) {
        onInputTextChanged(
            "",
            getInputFieldType(
                sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                isSecondField = isSecondField
            ),
            screenName = sincerelyHealthUiModel.sincerelyHealthScreens,
            sincerelyHealthUiModel.isLastStep
        )
        handleInLineError(
            null,
            getInputFieldType(
                sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                isSecondField = isSecondField
            )
        )
    }

    /**
     * Forwards an edit from the UI, working out the target field from the screen name and
     * isSecondField; this is the entry that carries the checkbox state into the button check.
     */
    fun onValueChangeTextField(
        sincerelyHealthUiModel: SincerelyHealthUiModel,
        value: String,
        isSecondField: Boolean = false,
        checkBoxState: Boolean = false,
    ) {
        onInputTextChanged(
            value,
            getInputFieldType(
                sincerelyHealthScreens = sincerelyHealthUiModel.sincerelyHealthScreens,
                isSecondField = isSecondField
            ),
            screenName = sincerelyHealthUiModel.sincerelyHealthScreens,
            sincerelyHealthUiModel.isLastStep,
            checkBoxState
        )
    }

    /**
     * Reads back the stored text for the field that the screen and flag map to; NONE yields an
     * empty string.
     */
    fun getInputTextField(sincerelyHealthScreens: String, isSecondField: Boolean = false): String {
        val inputType = getInputFieldType(sincerelyHealthScreens = sincerelyHealthScreens, isSecondField = isSecondField)

        return when (inputType) {
            InputFieldType.FIRST_NAME -> inputDataState.value.firstName
            InputFieldType.LAST_NAME -> inputDataState.value.lastName
            InputFieldType.DATE_OF_BIRTH -> inputDataState.value.dateOfBirth
            InputFieldType.DOB_YEAR -> inputDataState.value.dobYear
            InputFieldType.EMAIL -> inputDataState.value.email
            InputFieldType.PHONE_NUMBER -> inputDataState.value.phoneNumber
            else -> ""
        }
    }

    /**
     * Picks the label string resource for the mapped field, with an empty label for NONE.
     */
    fun getLabelTextField(sincerelyHealthScreens: String, isSecondField: Boolean = false): String {
        val inputType = getInputFieldType(sincerelyHealthScreens = sincerelyHealthScreens, isSecondField = isSecondField)

        return when (inputType) {
            InputFieldType.FIRST_NAME -> BannerUtils.getString(R.string.first_name_lowercase)
            InputFieldType.LAST_NAME -> BannerUtils.getString(R.string.last_name_lowercase)
            InputFieldType.DATE_OF_BIRTH -> BannerUtils.getString(R.string.deals_add_your_birthday_edit_text_hint)
            InputFieldType.DOB_YEAR -> BannerUtils.getString(R.string.sincerely_health_year_hint)
            InputFieldType.EMAIL -> BannerUtils.getString(R.string.profile_completion_email_hint)
            InputFieldType.PHONE_NUMBER -> BannerUtils.getString(R.string.hint_phone_number)
            else -> ""
        }
    }

    /**
     * A field is in error exactly when its stored validation text is non-null, which keeps this
     * result in step with getHelperText.
     */
    fun isErrorState(sincerelyHealthScreens: String, isSecondField: Boolean = false): Boolean {
        val inputType = getInputFieldType(sincerelyHealthScreens = sincerelyHealthScreens, isSecondField = isSecondField)

        return when (inputType) {
            InputFieldType.FIRST_NAME -> validationUiState.value.firstNameValidationText != null
            InputFieldType.LAST_NAME -> validationUiState.value.lastNameValidationText != null
            InputFieldType.DOB_YEAR -> { validationUiState.value.dobYearValidationText != null }
            InputFieldType.DATE_OF_BIRTH -> { validationUiState.value.dateOfBirthValidationText != null }
            InputFieldType.EMAIL -> validationUiState.value.emailValidationText != null
            InputFieldType.PHONE_NUMBER -> validationUiState.value.phoneNumberValidationText != null
            else -> false
        }
    }

    /**
     * Returns the stored error text to show under the field, or null when there is none or the
     * screen name is unknown.
     */
    fun getHelperText(sincerelyHealthScreens: String, isSecondField: Boolean = false): String? {
        val inputType = getInputFieldType(sincerelyHealthScreens = sincerelyHealthScreens, isSecondField = isSecondField)

        return when (inputType) {
            InputFieldType.FIRST_NAME -> validationUiState.value.firstNameValidationText
            InputFieldType.LAST_NAME -> validationUiState.value.lastNameValidationText
            InputFieldType.DATE_OF_BIRTH -> validationUiState.value.dateOfBirthValidationText
            InputFieldType.DOB_YEAR -> validationUiState.value.dobYearValidationText
            InputFieldType.EMAIL -> validationUiState.value.emailValidationText
            InputFieldType.PHONE_NUMBER -> validationUiState.value.phoneNumberValidationText
            else -> null
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: blank, then length outside 2..30,
     * then the letters-only and special-character checks. A blank value returns null unless
     * fromTapGestures is true, so "" gives no error while typing but a blank-name message after a
     * tap. "A" fails the length check, and "Ann1" passes the length check but fails the character
     * check.
     */
    private fun getNameValidation(inputText: String, isFirstName: Boolean = true, fromTapGestures: Boolean = false): String? {
        // Both branches use the same bounds of 2 and 30 and differ only in the message resource;
        // the bounds are also passed as format arguments to that message.
        val (MIN_CHAR, MAX_CHAR, errorCharText) = if (isFirstName) {
            Triple(2, 30, R.string.new_shopper_info_first_name_length_error)
        } else {
            Triple(2, 30, R.string.new_shopper_info_last_name_length_error)
        }
        // Blank fields only report an error when the user explicitly tapped continue
        return if (inputText.isBlank() && !isFirstName) {
            if (fromTapGestures) BannerUtils.getString(com.dornerel.andztp.R.string.last_name_blank_error) else null
        } else if (inputText.isBlank() && isFirstName) {
            if (fromTapGestures) BannerUtils.getString(com.dornerel.andztp.R.string.first_name_blank_error) else null
        } else if (inputText.length < MIN_CHAR || inputText.length > MAX_CHAR) {
            BannerUtils.getString(errorCharText, MIN_CHAR, MAX_CHAR)
        } else if (!inputText.hasLetterOnly() || Util.newSpecialCharactersValidation(inputText)) {
            BannerUtils.getString(R.string.shopper_info_new_name_char_num_error)
        } else {
            null
        }
    }

    /**
     * The first field of each screen is phone, first name or month/day, and the second is email,
     * last name or year. Any other screen name maps to NONE, which each caller's when turns into a
     * no-op or an empty, false, null or Text result.
     */
    fun getInputFieldType(sincerelyHealthScreens: String, isSecondField: Boolean = false): InputFieldType {
        return when (sincerelyHealthScreens) {
            "EMAIL_PHONE" ->
                if (isSecondField) InputFieldType.EMAIL
                else InputFieldType.PHONE_NUMBER
            "FULL_NAME" ->
                if (isSecondField) InputFieldType.LAST_NAME
                else InputFieldType.FIRST_NAME
            "BIRTHDAY" ->
                if (isSecondField) InputFieldType.DOB_YEAR
                else InputFieldType.DATE_OF_BIRTH

            else -> InputFieldType.NONE
        }
    }

    /**
     * Identifies one editable field; NONE stands for an unknown screen name.
     */
    enum class InputFieldType {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PHONE_NUMBER,
        DATE_OF_BIRTH,
        DOB_YEAR,
        NONE
    }

    /**
     * Every error defaults to null, so a fresh instance shows no errors.
     */
    data class FieldValidationState(
        val firstNameValidationText: String? = null,
        val lastNameValidationText: String? = null,
        val emailValidationText: String? = null,
        val phoneNumberValidationText: String? = null,
        val dateOfBirthValidationText: String? = null,
        val dobYearValidationText: String? = null,
    )

    /**
     * The year and phone fields get the number keyboard, while the four-character month/day entry
     * uses the text keyboard.
     */
    fun getKeyboardType(sincerelyHealthScreens: String, isSecondField: Boolean = false): KeyboardType {
        val inputType = getInputFieldType(sincerelyHealthScreens = sincerelyHealthScreens, isSecondField = isSecondField)

        return when (inputType) {
            InputFieldType.FIRST_NAME, InputFieldType.LAST_NAME, InputFieldType.DATE_OF_BIRTH -> KeyboardType.Text
            InputFieldType.DOB_YEAR, InputFieldType.PHONE_NUMBER -> KeyboardType.Number
            InputFieldType.EMAIL -> KeyboardType.Email
            else -> KeyboardType.Text
        }
    }

    /**
     * Immutable snapshot of all six inputs; each edit replaces it with a copy so that observers
     * receive a new value.
     */
    data class TextInputUiState(
        val firstName: String = "",
        val lastName: String = "",
        val dateOfBirth: String = "",
        val dobYear: String = "",
        val phoneNumber: String = "",
        val email: String = ""
    ) {
        /**
         * Builds the initial state from preferences. A non-empty stored date of birth is converted
         * by Utils.getDisplayDateOfBirthWithoutSlash, a null or empty date or phone becomes "",
         * and the email is taken as stored.
         */
        constructor(userPreferences: UserPreferences) : this (
            firstName = "",
            lastName = "",
            dateOfBirth = userPreferences.dateOfBirth
                ?.takeIf { it.isNotNullOrEmpty() }
                ?.let { Utils.getDisplayDateOfBirthWithoutSlash(it) }
                .orEmpty(),
            dobYear = "",
            phoneNumber = userPreferences.phoneNumber?.takeIf { it.isNotNullOrEmpty() }.orEmpty(),
            email = userPreferences.email
        )
    }

    /**
     * Validity needs both fields non-blank and both validators returning null, plus a ticked
     * checkbox when this is the last step; the final term reduces to "not last step or checkbox
     * ticked". The validators run with fromTapGestures false and return null for blank text, so
     * the separate blank checks are what reject empty fields. Example: on a last-step email/phone
     * screen with valid values and checkBoxState false, the result is false.
     */
    private fun updateState(screenName: String, isLastStep: Boolean, checkBoxState: Boolean) {
        val isValid = when (screenName) {
            "BIRTHDAY" -> {
                _inputDataState.value.let { state ->
                    !state.dateOfBirth.isBlank() &&
                            !state.dobYear.isBlank() &&
                            validateDob(dob = state.dateOfBirth) == null &&
                            validateDobYear(dobYear = state.dobYear) == null &&
                            (!isLastStep || isLastStep && checkBoxState)
                }
            }
            "EMAIL_PHONE" -> {
                _inputDataState.value.let { state ->
                    !state.email.isBlank() &&
                            !state.phoneNumber.isBlank() &&
                            validateEmail(email = state.email) == null &&
                            validatePhoneNumber(phoneNumber = state.phoneNumber) == null &&
                            (!isLastStep || isLastStep && checkBoxState)
                }
            }
            else -> {
                false
            }
        }

        _isAllInputsValidState.value = isValid

        // When the screen becomes valid, one inline error is cleared: the phone error when
        // isEmailFlow is true, otherwise the email error. The other field's error is left as it
        // is.
        if(_isAllInputsValidState.value) {
            handleInLineError(null, if (isEmailFlow) InputFieldType.PHONE_NUMBER else InputFieldType.EMAIL)
        }
    }

    /**
     * Reads the stored email at call time, so isEmailFlow reflects the preferences only as of this
     * call.
     */
    fun setEmailFlow() {
        isEmailFlow = userPreferences.email.isNotEmpty()
    }

    /**
     * Passes the month/day entry, with its separator inserted, together with the year text to
     * isValidAge; the result decides the last branch of validateDobYear.
     */
    private fun checkIfEighteenYearsOld(): Boolean =
        isValidAge(
            formattedDob(inputDataState.value.dateOfBirth),
            inputDataState.value.dobYear
        )

    /**
     * Each of these added checks answers only for its own screen, so a stored email still gives
     * false when asked about any other screen.
     */
    fun isEmailAdded(screenName: String): Boolean {
        return screenName == "EMAIL_PHONE" && userPreferences.email.isNotEmpty()
    }

    fun isPhoneAdded(screenName: String): Boolean {
        return screenName == "EMAIL_PHONE" && userPreferences.phoneNumber.isNotEmpty()
    }

    /**
     * A null stored date counts as not added through the elvis fallback.
     */
    fun isBirthdayAdded(screenName: String): Boolean {
        return screenName == "BIRTHDAY" && userPreferences.dateOfBirth?.isNotNullOrEmpty() ?: false
    }

    /**
     * A blank value gives an error only on the tap path. Otherwise formattedDob converts the
     * entry, which must then pass isValidDateWithoutYear: "0415" is checked as 04, separator, 15,
     * while a three-character "415" is checked unchanged.
     */
    private fun validateDob(dob: String, fromTapGestures: Boolean = false) = when {
        dob.isBlank() -> if (fromTapGestures) BannerUtils.getString(R.string.enter_valid_birthday_txt) else null

        !formattedDob(dob)
            .isValidDateWithoutYear() -> {
            BannerUtils.getString(R.string.enter_valid_birthday_txt)
        }

        else -> null
    }

    /**
     * Reads the month/day entry from state instead of taking it as an argument, so the age check
     * uses whatever date is stored at call time. A blank value gives an error only on a tap, and
     * an invalid year and a failed age check share the same message.
     */
    private fun validateDobYear(dobYear: String, fromTapGestures: Boolean = false) = when {
        dobYear.isBlank() -> if (fromTapGestures) BannerUtils.getString(R.string.sincerely_health_valid_year) else  null

        !dobYear.isValidYear() -> {
            BannerUtils.getString(R.string.sincerely_health_valid_year)
        }

        // The age check is skipped while no month/day has been entered, since formattedDob of ""
        // stays empty; a valid year on its own then passes.
        formattedDob(inputDataState.value.dateOfBirth).isNotNullOrEmpty() &&
                !checkIfEighteenYearsOld() -> {
            BannerUtils.getString(R.string.sincerely_health_valid_year)
        }

        else -> null
    }

    // Inserts the date separator into a four-digit month/day entry
    fun formattedDob(text: String): String {
        // The separator comes from a string resource, so the formatted date follows that resource.
        val dateFormatSymbol = BannerUtils.getString(R.string.date_format_symbol)
        // Only an entry of exactly four characters is split after its first two characters; any
        // other length is returned as typed.
        return when (text.length) {
            4 -> text.substring(0, 2) + dateFormatSymbol + text.substring(2)
            else -> text
        }
    }

    /**
     * A blank value gives the email error only on the tap path; otherwise the same message appears
     * whenever isValidEmail fails.
     */
    private fun validateEmail(email: String, fromTapGestures: Boolean = false) = when {
        email.isBlank() -> if (fromTapGestures) BannerUtils.getString(com.dornerel.andztp.R.string.email_error) else null
        !email.isValidEmail() -> {
            BannerUtils.getString(com.dornerel.andztp.R.string.email_error)
        }

        else -> null
    }

    /**
     * The error text is the second component of isValidPhoneNumber's result, and a null result
     * means no error. Blank input skips the call unless the check comes from a tap.
     */
    private fun validatePhoneNumber(phoneNumber: String, fromTapGestures: Boolean = false) = when {
        phoneNumber.isBlank() -> if (fromTapGestures) isValidPhoneNumber(phoneNumber)?.second else null
        else -> {
            isValidPhoneNumber(phoneNumber)?.second
        }
    }

    /**
     * Runs on a continue tap. For each field of the current screen that shows no error yet, it
     * computes the error with fromTapGestures true, so blank fields now get their messages. Fields
     * that already show an error keep that message, unknown screen names do nothing, and the
     * button flag is not touched here.
     */
    fun handleTapGesture(sincerelyHealthUiModel: SincerelyHealthUiModel) {
        when (sincerelyHealthUiModel.sincerelyHealthScreens) {

            "BIRTHDAY" -> {
                if (validationUiState.value.dateOfBirthValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        dateOfBirthValidationText = validateDob(
                            dob = _inputDataState.value.dateOfBirth,
                            fromTapGestures = true
                        )
                    )
                }

                // This check reads validationUiState after the first assignment, but each branch
                // writes only its own property, so the two fields are handled independently.
                if(validationUiState.value.dobYearValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        dobYearValidationText = validateDobYear(
                            dobYear = _inputDataState.value.dobYear,
                            fromTapGestures = true
                        )
                    )
                }
            }

            "FULL_NAME" -> {

                if(validationUiState.value.firstNameValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        firstNameValidationText = getNameValidation(
                            inputText = _inputDataState.value.firstName,
                            isFirstName = true,
                            fromTapGestures = true
                        )
                    )
                }

                if(validationUiState.value.lastNameValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        lastNameValidationText = getNameValidation(
                            inputText = _inputDataState.value.lastName,
                            isFirstName = false,
                            fromTapGestures = true
                        )
                    )
                }

            }

            "EMAIL_PHONE" -> {

                if(validationUiState.value.emailValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        emailValidationText = validateEmail(
                            email = _inputDataState.value.email,
                            fromTapGestures = true
                        )
                    )
                }

                if(validationUiState.value.phoneNumberValidationText == null) {
                    _validationUiState.value = _validationUiState.value.copy(
                        phoneNumberValidationText = validatePhoneNumber(
                            phoneNumber = _inputDataState.value.phoneNumber,
                            fromTapGestures = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets one field's error, or clears it when given null, without validating anything; NONE is
     * ignored.
     */
    fun handleInLineError(message: String?, inputType: InputFieldType) {
        when (inputType) {
            InputFieldType.FIRST_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(firstNameValidationText = message)
            }

            InputFieldType.LAST_NAME -> {
                _validationUiState.value = _validationUiState.value.copy(lastNameValidationText = message)
            }

            InputFieldType.DATE_OF_BIRTH -> {
                _validationUiState.value = _validationUiState.value.copy(dateOfBirthValidationText = message)
            }

            InputFieldType.DOB_YEAR -> {
                _validationUiState.value = _validationUiState.value.copy(dobYearValidationText = message)
            }

            InputFieldType.EMAIL -> {
                _validationUiState.value = _validationUiState.value.copy(emailValidationText = message)
            }

            InputFieldType.PHONE_NUMBER -> {
                _validationUiState.value = _validationUiState.value.copy(phoneNumberValidationText = message)
            }

            else -> {}
        }
    }

    /**
     * Only email and phone can be emptied here, and no error is cleared. The button is turned off
     * for every input type, NONE included.
     */
    fun clearInputTextFromInputType(inputType: InputFieldType) {
        when (inputType) {
            InputFieldType.EMAIL -> {
                _inputDataState.value = _inputDataState.value.copy(email = "")
            }

            InputFieldType.PHONE_NUMBER -> {
                _inputDataState.value = _inputDataState.value.copy(phoneNumber = "")
            }

            else -> {}
        }

        isEnableContinueButton(false)
    }

    /**
     * Sends one screen-load event for a page path built from fixed section names plus subSection3.
     */
    fun callTrackState(subSection3: String, navValue: String? = null) {
        val trackState = PagePath(
            "shop",
            "account",
            "sincerely-health",
            subSection3
        )

        // ConcurrentHashMap rejects null values, which is why the navigation entry is added only
        // when navValue is non-null.
        val map: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        map["sf.action"] = "screenLoad"
        navValue?.let {
            map["sf.nav"] = navValue
        }
        map["sf.feature"] = "sincerely-health|account|ACIP-344377|ACIP-307739"
        AdobeAnalytics.trackStateWithMap(trackState, map)
    }
}
