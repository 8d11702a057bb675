/*
 * Models one question of a COVID vaccine questionnaire as a sealed hierarchy whose subclasses fix
 * the view type, the initial setup and how isValid judges the answer. Each instance holds mutable
 * answer state (answer, subOptionAnswer, the last checked widget, nextShown) that the selection
 * handlers rewrite as UI events arrive. Each handler first stores the answer, then calls the
 * listener's nextQuestion when a next step key is present, and then calls notifyModelChanged. The
 * text and date subclasses build an edit-text model and pass it their validateForm, which copies
 * the field's value into answer and notifies the listener.
 */
package com.dornerel.pharmacy.model

import android.widget.CheckBox
import android.widget.RadioButton
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.ui.DateUnifiedEditTextModel
import com.dornerel.pharmacy.util.ui.UnifiedEditTextModel
import com.dornerel.pharmacy.util.validateDate
import com.dornerel.pharmacy.util.validateDateWithRange
import kotlinx.coroutines.flow.MutableStateFlow

sealed class CovidVaccineQuestion(
    val questionText: String,
    var options: List<CovidVaccineParsedOption>?,
    var viewType: CovidVaccineQuestionViewType,
    val key: String
) {

    /**
     * The two radio variants turn null options into an empty list, while the text, paragraph and
     * checkbox variants pass response.options through unchanged, so options may be null there.
     */
    data class CovidVaccineQuestionRadioVertical(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    )
        : CovidVaccineQuestion(
        response.label.orEmpty(),
        response.options ?: emptyList(),
        CovidVaccineQuestionViewType.RADIO_VERTICAL,
        keyString
    )

    data class CovidVaccineQuestionRadioHorizontal(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    )
        : CovidVaccineQuestion(
        response.label.orEmpty(),
        response.options ?: emptyList(),
        CovidVaccineQuestionViewType.RADIO_HORIZONTAL,
        keyString
    )

    data class CovidVaccineQuestionText(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    )
        : CovidVaccineQuestion(
        response.label.orEmpty(),
        response.options,
            CovidVaccineQuestionViewType.TEXT,
        keyString
    ) {
        init {
            // The field is built in init because textField is a base-class property; validateForm
            // and validateText are passed as its two callbacks.
            textField = UnifiedEditTextModel({ validateForm() }, {
                validateText(it)
            })
        }

        fun validateForm() {
            answer = textField?.unifiedValue
            notifyModelChanged()
        }

        /**
         * The whole string must match: it must start with at least one letter or digit, then may
         * hold letters, digits, whitespace, hyphens, dots, commas and apostrophes, so "Dr. O'Neil"
         * passes while " abc" and "a!" fail.
         */
        private fun validateText(aText: String) =
            aText.isNotEmpty() && Regex("^[0-9a-zA-Z]+[0-9a-zA-Z\\s\\-\\.\\,']*").matches(aText)

        /**
         * Checks the stored answer rather than the field, so the question stays invalid until
         * validateForm has copied the field's value.
         */
        override fun isValid(): Boolean {
            return validateText(answer.orEmpty())
        }
    }

    data class CovidVaccineQuestionParagraph(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    ) : CovidVaccineQuestion(
        response.label.orEmpty(),
        response.options,
            CovidVaccineQuestionViewType.PARAGRAPH,
        keyString
    ) {
        init {
            // Keeps the response's next step so this question, which has no options to pick, still
            // carries a step to move on to.
            noOptionsNextStep = response.nextStep
        }
        /**
         * A paragraph counts as answered only after a selection handler has set nextShown from a
         * non-empty next step.
         */
        override fun isValid(): Boolean {
            return nextShown
        }
    }

    data class CovidVaccineQuestionCheckBox(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    ) : CovidVaccineQuestion(
        response.label ?: "",
        response.options,
            CovidVaccineQuestionViewType.CHECKBOX,
        keyString
    )

    var subOptions: List<CovidVaccineParsedOption>? = null
    var showError: Boolean = false
    var serviceTypeForCOVID: String? = null
    var subOptionAnswer: String? = null
    var textField: UnifiedEditTextModel? = null
    var dateField: DateUnifiedEditTextModel? = null
    var answer: String? = null
    var lastCheckBox: CheckBox? = null
    var lastRadioButton: RadioButton? = null
    var modelChangeListener: CovidVaccineQuestionListener? = null
    /**
     * True when the most recent selection carried a non-empty next step key.
     */
    var nextShown = false
    var errorStringRes: Int? = null
    var noOptionsNextStep: String? = null
    var hint = R.string.please_list

    val shouldShowAuxRadioButtonOne = MutableStateFlow(false)
    val shouldShowAuxRadioButtonTwo = MutableStateFlow(false)
    val shouldShowAuxRadioButtonThree = MutableStateFlow(false)
    val shouldShowAuxRadioButtonFour = MutableStateFlow(false)

    data class CovidVaccineQuestionDate(
        val response: CovidVaccineKeyValueParsed,
        val keyString: String
    )
        : CovidVaccineQuestion(
        response.label.orEmpty(),
        response.options ?: emptyList(),
        CovidVaccineQuestionViewType.DATE,
        keyString
    ) {
        init {
            // The date question gets its own error text, and its field is wired like the text
            // question's field.
            errorStringRes = R.string.pharmacy_date_error_sorry_text
            dateField = DateUnifiedEditTextModel({ validateForm() }, {
                validateDateText(it)
            })
        }

        override fun isValid(): Boolean {
            return validateDateText(answer.orEmpty())
        }

        fun validateForm() {
            answer = dateField?.unifiedValue
            notifyModelChanged()
        }

        private fun validateDateText(aDate: String) : Boolean {
            // The minimum gap in days is taken from the first option only
            if(!options.isNullOrEmpty() && options!!.size > 0) {
                // When the first option has no minGapDays, the gap falls back to 0 before the
                // range check.
                val gapDays = options?.get(0)?.minGapDays ?: 0
                // A date is accepted only if it is exactly 10 characters long and passes
                // validateDate with 2021 and, when options exist, the gap range check.
                if (aDate.length == 10 && validateDate(aDate, 2021) && validateDateWithRange(aDate, gapDays)) return true
            } else {
                if (aDate.length == 10 && validateDate(aDate, 2021)) return true
            }
            return false
        }
    }

    /**
     * By default a question is valid once answer is neither null nor empty; the checkbox and radio
     * variants rely on this.
     */
    open fun isValid(): Boolean {
        return answer.isNotNullOrEmpty()
    }

    fun notifyModelChanged() = modelChangeListener?.onModelChange()

    fun isOptionSelected(option: CharSequence) = answer == option

    // Listeners hear of both checking and unchecking. On uncheck the caller passes the preceding
    // question's key, so the questions shown after this one are dropped.
    fun mainCheckBoxChecked(option: String, nextStep: String?, checkBox: CheckBox? = null) =
        optionSelectionChanged(option, nextStep, checkBox)
    fun subCheckBoxSelectionChanged(
        option: String, nextStep: String?, isChecked: Boolean
    ) {
        // Unchecking clears the sub-answer no matter which sub-option is passed, and nextShown is
        // still set from nextStep.
        subOptionAnswer = if (isChecked) option else null

        nextShown = nextStep.isNotNullOrEmpty()
        if(nextShown) {
            modelChangeListener?.nextQuestion(this, nextStep!!)
        }

        notifyModelChanged()
    }

    fun optionSelectionChanged(option: String, nextStep: String?, checkBox: CheckBox? = null) {

        // The previously stored box is set to the incoming box's checked state, or to false when
        // checkBox is null, before the reference is replaced.
        lastCheckBox?.isChecked = checkBox?.isChecked == true
        lastCheckBox = checkBox

        // The answer is cleared when the box is unchecked or absent, so isValid then fails.
        answer = if (checkBox?.isChecked == true) option else null
        nextShown = nextStep.isNotNullOrEmpty()

        if (nextStep.isNotNullOrEmpty()) {
            modelChangeListener?.nextQuestion(this, nextStep!!)
        }

        notifyModelChanged()
    }

    fun optionSelectionChanged(option: String, nextStep: String?, radioButton: RadioButton? = null) {
        // Unchecks the previous button so that, of the buttons this question has stored, only the
        // newest stays checked; the answer is always set here, even for a null button.
        lastRadioButton?.isChecked = false
        lastRadioButton = radioButton

        answer = option
        nextShown = nextStep.isNotNullOrEmpty()
        if (nextStep.isNotNullOrEmpty()) {
            modelChangeListener?.nextQuestion(this, nextStep!!)
        }

        notifyModelChanged()
    }

    /**
     * The four aux flags are only ever set to true in this class, so once shown they stay shown.
     */
    fun setShouldShowAuxRadioButtonOne() {
        shouldShowAuxRadioButtonOne.value = true
    }

    fun setShouldShowAuxRadioButtonTwo() {
        shouldShowAuxRadioButtonTwo.value = true
    }

    fun setShouldShowAuxRadioButtonThree() {
        shouldShowAuxRadioButtonThree.value = true
    }

    fun setShouldShowAuxRadioButtonFour() {
        shouldShowAuxRadioButtonFour.value = true
    }

    /**
     * Unlike subCheckBoxSelectionChanged, this always keeps the given option and never clears the
     * sub-answer.
     */
    fun subOptionSelectionChanged(option: String, nextStep: String?) {
        subOptionAnswer = option
        nextShown = nextStep.isNotNullOrEmpty()
        if(nextShown) {
            modelChangeListener?.nextQuestion(this, nextStep!!)
        }
        notifyModelChanged()
    }
}
