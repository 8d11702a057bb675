/*
 * Models each row of a medical questionnaire as a sealed hierarchy: every subclass pairs a
 * MedicalQuestionViewType with its own selection state and validation. Yes, No and Unsure flags
 * are mutually exclusive through their setters. Each setter writes `answer` and then calls the
 * single `modelChangeListener`, so the view can redraw. Text fields are FormEditTextModel
 * instances whose change callbacks copy the typed label into `additionalInfoValue`.
 * `retrieveRequestScreeningQuestion` turns that state into a D365ScreeningQuestion, and
 * `getMedicalQuestion` picks the subclass from the response type of the response item.
 */
package com.dornerel.pharmacy.model

import android.text.InputFilter
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex.INDEX_15
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex.INDEX_2
import com.dornerel.pharmacy.util.MedicalQuestionnaireAnswerIndex.INDEX_4
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.ui.createEditTextRegexFilter

/**
 * Base state for every row. The constructor fixes identity and layout (question text, view type,
 * answer index, section). Everything declared below is mutable answer state that the subclasses
 * fill in their init blocks and setters.
 */
sealed class MedicalQuestion(
    var question: String? = null,
    var viewInfo: MedicalQuestionViewType,
    var answerIndex: String? = null,
    var isMMRQuestionOnly: Boolean = false,
    var section: String? = null
) {

    /**
     * Resolved once, when the object is built. A later change to PharmacyFlowHelper.isUnifiedFlow
     * does not update it. A null flag fails the `== true` test and picks the non-unified prompt.
     */
    var textRequiredPrompt: Int =
        if(PharmacyFlowHelper.isUnifiedFlow== true) {
            R.string.unified_medical_question_yes_text_prompt
        } else {
            R.string.medical_question_yes_text_prompt
        }
    /**
     * The value that request building reads. Null or empty means unanswered, and
     * retrieveRequestScreeningQuestion then returns null.
     */
    var answer: String? = null
    /**
     * Setting true clears the other two flags, writes "NO" and notifies. Setting false only stores
     * the value and leaves `answer` alone. That is why the setters can clear each other without
     * recursing: every nested assignment passes false, and a false value stops at the field write.
     */
    open var noButtonSelected: Boolean = false
        set(value) {
            field = value
            if (value) {
                unsureButtonSelected = false
                yesButtonSelected = false
                answer = "NO"
                notifyModelChange()
            }
        }

    /**
     * Unlike the base Yes and No, Unsure also hides the additional-info area and blanks the text
     * field's label, so a stale entry is not kept.
     */
    open var unsureButtonSelected: Boolean = false
        set(value) {
            field = value
            if (value) {
                noButtonSelected = false
                yesButtonSelected = false
                showAdditionalInfo = false
                textInfoField?.label = ""
                answer = "UNSURE"
                notifyModelChange()
            }
        }

    /**
     * The base Yes does not reveal additional info. Subclasses that need a follow-up field
     * override this setter.
     */
    open var yesButtonSelected: Boolean = false
        set(value) {
            field = value
            if (value) {
                noButtonSelected = false
                unsureButtonSelected = false
                answer = "YES"
                notifyModelChange()
            }
        }

    /**
     * Option labels shown as checkboxes. setCheckList appends, so a second call would duplicate
     * every entry.
     */
    var checkList: ArrayList<String> = ArrayList()

    /**
     * Copies the map's values in the map's own iteration order. A null map leaves the list
     * unchanged.
     */
    fun setCheckList(checkOptions: Map<String, MedicalQuestionItemValue>?) {
        checkOptions?.let {
            for (item in it.values) {
                checkList.add(item.value.toString())
            }
        }
    }

    /**
     * Names of the currently checked options, maintained by the subclasses'
     * optionSelectionChanged. Lookups are exact and case-sensitive.
     */
    val selectionsList: ArrayList<String> = ArrayList()
    fun isOptionSelected(selectionName: String): Boolean {
        return selectionsList.contains(selectionName)
    }

    /**
     * Only one listener is held. While it is null, notifyModelChange does nothing and changes go
     * unreported.
     */
    var modelChangeListener: MedicalQuestionModelListener? = null

    fun notifyModelChange() {
        modelChangeListener?.onModelChange()
    }

    /**
     * errorStringId and hint hold string resource ids, and stay 0 unless a subclass init sets
     * them. textInfoField is null for types without a free-text field, so every access to it is
     * null-safe.
     */
    var errorStringId: Int = 0
    var textInfoField: FormEditTextModel? = null
    var additionalInfoValue: String? = null
    var hint: Int = 0
    var showAdditionalInfo: Boolean = false

    /**
     * Scans every MedicalQuestionnaireAnswerIndex constant for one whose index equals the given
     * string. Returns null when none matches.
     */
    fun getTextAttributeForScreening(answerIndex: String?): String? {
        val indexEnum = MedicalQuestionnaireAnswerIndex.values().find {
            it.index == answerIndex
        }
        return indexEnum?.textScreeningQuestion
    }

    /**
     * Default serialization: the option is the first letter of the answer, so "YES" sends "Y",
     * "NO" sends "N" and "UNSURE" sends "U". The extra list always has exactly one element: the
     * additional text, or "" when it is null.
     */
    open fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
        if (answer.isNullOrEmpty()) {
            return null
        }
        val qIndex = answerIndex
        val qAttribute = getTextAttributeForScreening(qIndex)
        val option = answer?.firstOrNull()?.toString()
        return D365ScreeningQuestion(
            qIndex,
            qAttribute,
            option, listOf(additionalInfoValue ?: "")

        )
    }

    /**
     * Data-only shell used as the target of copy(). Its view type marks it as having no view.
     */
    data class MedicalQuestionCopyShell(
        val copy: Boolean = true
    ) :
        MedicalQuestion(null, MedicalQuestionViewType.DATA_SHELL_NO_VIEW, null, false,null)

    // Copies only the section, question and answer index into an empty shell
    fun copy(): MedicalQuestion {
        /**
         * Answer, flags, selections and listener are not carried over, so the copy reads as
         * unanswered and returns null from retrieveRequestScreeningQuestion.
         */
        return buildCopy(MedicalQuestionCopyShell())
    }

    /**
     * Writes onto the model it is given and returns that same instance.
     */
    private fun buildCopy(model: MedicalQuestion): MedicalQuestion {
        model.section = section
        model.question = question
        model.answerIndex = answerIndex
        return model
    }

    /**
     * Header rows carry only the section title, passed as `section`. They have no question text or
     * answer index.
     */
    data class MedicalQuestionMainHeader(
        val sectionTitle: String? = null
    ) : MedicalQuestion(null, MedicalQuestionViewType.MAIN_HEADER, null, false, sectionTitle)

    data class MedicalQuestionHeader(
        val sectionTitle: String?
    ) :
        MedicalQuestion(null, MedicalQuestionViewType.HEADER, null, false, sectionTitle)

    /**
     * Two-button question. Yes reveals the additional-info area. No hides it again and clears the
     * label.
     */
    data class MedicalQuestionYesNo(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val isMMROnly: Boolean = false
    ) : MedicalQuestion(
        responseObject.question, MedicalQuestionViewType.QUESTION_YES_NO, responseIndex, isMMROnly,sectionTitle
    ) {
        /**
         * Does not touch unsure, since this type offers no Unsure button.
         */
        override var noButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    yesButtonSelected = false
                    showAdditionalInfo = false
                    textInfoField?.label = ""
                    answer = "NO"
                    notifyModelChange()
                }
            }
        /**
         * Writes "YES" before clearing No. No's setter, called with false, does not overwrite the
         * answer.
         */
        override var yesButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    answer = "YES"
                    noButtonSelected = false
                    showAdditionalInfo = true
                    notifyModelChange()
                }
            }
    }

    /**
     * Yes/No/Unsure question with an optional date text box that is revealed on Yes. The factory
     * passes the shingles date error resource as errorMsgResourceId.
     */
    data class MedicalQuestionYesNoUnsureDate(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val errorMsgResourceId: Int = 0,
        val isMMROnly: Boolean = false
    ) : MedicalQuestion(
        responseObject.question,
        MedicalQuestionViewType.QUESTION_YES_NO_NOT_SURE_DATE,
        responseIndex,
        isMMROnly,
        sectionTitle
    ) {
        /**
         * Clears Yes and Unsure and hides the date box. The box's label is kept and is not blanked
         * here.
         */
        override var noButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    answer = "NO"
                    yesButtonSelected = false
                    unsureButtonSelected = false
                    showAdditionalInfo = false
                    notifyModelChange()
                }
            }

        /**
         * Same as the base Unsure behavior: clears the other flags, hides the date box and blanks
         * its label.
         */
        override var unsureButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    noButtonSelected = false
                    yesButtonSelected = false
                    showAdditionalInfo = false
                    textInfoField?.label = ""
                    answer = "UNSURE"
                    notifyModelChange()
                }
            }

        /**
         * Reveals the date box. validateDate only does work while it is shown.
         */
        override var yesButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    answer = "YES"
                    noButtonSelected = false
                    unsureButtonSelected = false
                    showAdditionalInfo = true
                    notifyModelChange()
                }
            }

        /**
         * The text field's change callback is validateDate. Its validator flags an empty value.
         */
        init {
            hint = R.string.what_dates_optional
            // Validator result: first is true when the field is in error
            textInfoField =
                FormEditTextModel({ validateDate() }) { value -> Pair(value.isEmpty(), "") }
            errorStringId = errorMsgResourceId
        }

        /**
         * Does nothing unless Yes has revealed the box. It then copies the label into
         * `additionalInfoValue` and sets showError from isValid. isValid is not overridden in this
         * type, so it returns the base result, true.
         */
        internal fun validateDate() {
            if (showAdditionalInfo) {
                additionalInfoValue = textInfoField?.label
                textInfoField?.showError = !isValid()
                notifyModelChange()
            }
        }
    }

    /**
     * Uses the base setters and the default serialization unchanged. For example, Unsure sends
     * option "U".
     */
    data class MedicalQuestionYesNoNotSure(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val isMMROnly: Boolean = false
    ) : MedicalQuestion(
        responseObject.question, MedicalQuestionViewType.QUESTION_YES_NO_NOT_SURE, responseIndex,isMMROnly,sectionTitle
    )

    /**
     * Yes/No question with a free-text list that is revealed on Yes. The input filter defaults to
     * one built from BASIC_TEXT_FIELD_REGEX.
     */
    data class MedicalQuestionYesNoTextbox(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val isMMROnly: Boolean,
        val yesNoTextFilter: InputFilter = createEditTextRegexFilter(
            BASIC_TEXT_FIELD_REGEX
        )
    ) : MedicalQuestion(
        responseObject.question, MedicalQuestionViewType.QUESTION_YES_NO_TEXT_BOX, responseIndex,isMMROnly,sectionTitle
    ) {
        /**
         * No hides the text area and blanks its label. additionalInfoValue keeps whatever was last
         * typed until the label callback runs again.
         */
        override var noButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    yesButtonSelected = false
                    showAdditionalInfo = false
                    textInfoField?.label = ""
                    answer = "NO"
                    notifyModelChange()
                }
            }
        /**
         * Writes "YES" first, then clears No and reveals the text area.
         */
        override var yesButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    answer = "YES"
                    noButtonSelected = false
                    showAdditionalInfo = true
                    notifyModelChange()
                }
            }

        init {
            // The validator flags the text when it is empty or does not fully match
            // BASIC_TEXT_FIELD_REGEX. Typing goes through validateForm.
            textInfoField = FormEditTextModel({ validateForm() }) { value ->
                Pair(value.isEmpty() || !value.matches(Regex(BASIC_TEXT_FIELD_REGEX)), "")
            }

            // Chooses the error message by matching responseIndex against known answer indexes. A
            // null or unmatched index falls back to generic_error.
            errorStringId = when (responseIndex) {
                INDEX_2.index -> R.string.medical_question_allergies_error_text
                INDEX_4.index ->  R.string.medical_question_medications_error_text
                INDEX_15.index ->  R.string.vaccine_medical_questionnaire_please_enter_any_vax
                else -> R.string.generic_error
            }

            // The hint for INDEX_2 depends on the unified-flow flag, read at construction. INDEX_4
            // and INDEX_15 share one hint. Any other index gets the generic_error string as its
            // hint.
            hint = when (responseIndex) {
                INDEX_2.index ->
                    if(PharmacyFlowHelper.isUnifiedFlow == true) {
                        R.string.please_list
                    } else {
                        R.string.please_list_vaccines
                    }

                INDEX_4.index, INDEX_15.index ->  R.string.please_list_vaccines

                else -> R.string.generic_error
            }
        }

        /**
         * Checked only after Yes. A null label passes. An empty label fails, because the pattern
         * needs at least one leading letter or digit. For example, "Latex, eggs" passes and
         * "-dust" fails.
         */
        override fun isValid(): Boolean {
            if (answer == "YES") {
                val label = textInfoField?.label
                if (label != null && !label.matches(Regex(BASIC_TEXT_FIELD_REGEX))) {
                    return false
                }
            }
            return super.isValid()
        }

        /**
         * Copies the label without checking it, so invalid text still reaches
         * `additionalInfoValue`. Validity is judged separately by isValid.
         */
        internal fun validateForm() {
            additionalInfoValue = textInfoField?.label
            notifyModelChange()
        }

        /**
         * Sends the typed text itself as the option when Yes has text, for example "Latex", and
         * "Y" when it has none. No sends "N". Any other answer, such as "UNSURE" from the base
         * setter, sends a null option. No extra list is passed.
         */
        override fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
            if (answer.isNullOrEmpty()) {
                return null
            }
            val option = when (answer) {
                "YES" -> if (additionalInfoValue.isNotNullOrEmpty()) additionalInfoValue else "Y"
                "NO" -> "N"
                else -> null
            }
            val qIndex = answerIndex
            val qAttribute = getTextAttributeForScreening(qIndex)
            return D365ScreeningQuestion(
                qIndex,
                qAttribute,
                option
            )
        }
    }

    /**
     * Numeric text field with a "don't know" button. The answer is either "UNSURE" or the raw
     * typed text.
     */
    data class MedicalQuestionDontKnow(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val isMMROnly: Boolean = false
    ) : MedicalQuestion(
        responseObject.question,
        MedicalQuestionViewType.QUESTION_TEXT_FIELD_DONT_KNOW,
        responseIndex,
        isMMROnly,
        sectionTitle
    ) {
        /**
         * Resets textFieldValue to "", which is blank, so the textFieldValue setter leaves the
         * Unsure flag alone and the two setters do not loop.
         */
        override var unsureButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    answer = "UNSURE"
                    textFieldValue = ""
                    notifyModelChange()
                }
            }

        /**
         * Blank input is stored but leaves `answer` and the Unsure flag as they were. Non-blank
         * input, for example "5", clears Unsure and makes `answer` "5".
         */
        var textFieldValue: String = ""
            set(value) {
                field = value
                if (!value.isNullOrBlank()) {
                    unsureButtonSelected = false
                    answer = value
                    notifyModelChange()
                }
            }

        init {
            hint = R.string.number_of_years
        }

        /**
         * Unsure is sent as option "U". Any other answer sends `additionalInfoValue` as the
         * option.
         */
        override fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
            if (answer.isNullOrEmpty()) {
                return null
            }
            val qIndex = answerIndex
            val qAttribute = getTextAttributeForScreening(qIndex)
            val option = if (answer == "UNSURE") {
                "U"
            } else {
                additionalInfoValue
            }
            return D365ScreeningQuestion(
                qIndex,
                qAttribute,
                option
            )
        }
    }

    /**
     * Covid vaccination history: Yes/No/Unsure, then four mutually exclusive brand buttons and a
     * most-recent-dose date. Choosing a brand replaces "YES" in `answer` with that brand's token.
     */
    data class MedicalQuestionCovid(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val isMMROnly: Boolean = false
    ) : MedicalQuestion(
        responseObject.question, MedicalQuestionViewType.QUESTION_COVID_VAX_HISTORY, responseIndex,isMMROnly,sectionTitle
    ) {

        /**
         * The No flag is already true when showCovidFields(false) runs. That takes its first
         * branch, which clears Yes, every brand and the date visibility before "NO" is written.
         */
        override var noButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    yesButtonSelected = false
                    unsureButtonSelected = false
                    showAdditionalInfo = false
                    textInfoField?.label = ""
                    showCovidFields(false)
                    answer = "NO"
                    notifyModelChange()
                }
            }

        /**
         * No is cleared first, so showCovidFields goes to its else branch and only hides
         * additional info. Brand flags and showDateOfVaccination keep their values.
         */
        override var unsureButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    yesButtonSelected = false
                    noButtonSelected = false
                    showAdditionalInfo = false
                    textInfoField?.label = ""
                    showCovidFields(false)
                    answer = "UNSURE"
                    notifyModelChange()
                }
            }

        /**
         * No is cleared before showCovidFields(true), so only showAdditionalInfo is set there.
         * `answer` stays "YES" until a brand is picked.
         */
        override var yesButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    noButtonSelected = false
                    unsureButtonSelected = false
                    showAdditionalInfo = true
                    showCovidFields(true)
                    answer = "YES"
                    notifyModelChange()
                }
            }

        /**
         * Each brand setter clears the other three brands, writes its own token and reveals the
         * date field. The tokens must match the `when` branches in
         * retrieveRequestScreeningQuestion exactly. "Novavax" is mixed case in both places.
         */
        var pfizerButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    modernaButtonSelected = false
                    jAndJButtonSelected = false
                    novavaxButtonSelected = false
                    answer = "PFIZER"
                    showDateOfVaccination = true
                    notifyModelChange()
                }
            }

        var modernaButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    pfizerButtonSelected = false
                    jAndJButtonSelected = false
                    novavaxButtonSelected = false
                    answer = "MODERNA"
                    showDateOfVaccination = true
                    notifyModelChange()
                }
            }

        var novavaxButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    pfizerButtonSelected = false
                    modernaButtonSelected = false
                    jAndJButtonSelected = false
                    answer = "Novavax"
                    showDateOfVaccination = true
                    notifyModelChange()
                }
            }

        var jAndJButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    pfizerButtonSelected = false
                    modernaButtonSelected = false
                    novavaxButtonSelected = false
                    answer = "J_AND_J"
                    showDateOfVaccination = true
                    notifyModelChange()
                }
            }

        /**
         * The date field's validator flags only an empty value. Its change callback, handleDate,
         * copies the label and refreshes the error state.
         */
        val mostRecentDoseField: FormEditTextModel = FormEditTextModel({ handleDate() }) { value ->
            validateCovidDate(value)
        }

        /**
         * Button captions filled from multiSelectItems in init. They stay "" when that map is
         * null.
         */
        var pfizerButtonLabel: String = ""
        var modernaButtonLabel: String = ""
        var novavaxButtonLabel: String = ""
        var jAndJButtonLabel: String = ""
        var showDateOfVaccination: Boolean = false

        /**
         * Starting the answer at "NO" makes an untouched Covid row serialize as the N choice
         * rather than returning null.
         */
        init {
            setCovidButtonsText(responseObject.multiSelectItems)
            answer = "NO"
            errorStringId = R.string.medical_question_covid_date_error_text
        }

        /**
         * Assigned by position in the values' iteration order: first to Pfizer, second to Moderna,
         * third to Novavax, fourth to J&J. With fewer than four entries, a missing position gives
         * null, and toString on that null gives the text "null".
         */
        private fun setCovidButtonsText(buttons: Map<String, MedicalQuestionItemValue>?) {
            buttons?.let {
                pfizerButtonLabel = buttons.values.elementAtOrNull(0)?.value.toString()
                modernaButtonLabel = buttons.values.elementAtOrNull(1)?.value.toString()
                novavaxButtonLabel = buttons.values.elementAtOrNull(2)?.value.toString()
                jAndJButtonLabel = buttons.values.elementAtOrNull(3)?.value.toString()
            }
        }

        /**
         * Returns (isError, message). Only the empty string is an error. Any non-empty text, for
         * example "03/2021", passes, with no date-format check.
         */
        private fun validateCovidDate(value: String): Pair<Boolean, String> {
            if (value.isEmpty()) {
                return Pair(true, "")
            }
            return Pair(false, "")
        }

        /**
         * The label is copied into `additionalInfoValue` first, so isDateValid judges the text
         * just typed.
         */
        internal fun handleDate() {
            additionalInfoValue = mostRecentDoseField.label
            mostRecentDoseField.showError = !isDateValid()
            notifyModelChange()
        }

        /**
         * A null `additionalInfoValue` is treated as "" and therefore invalid.
         */
        private fun isDateValid() = !validateCovidDate(additionalInfoValue ?: "").first

        /**
         * While Yes is showing the extra fields, the row is valid only if a brand has been chosen
         * (which set showDateOfVaccination) and the date is non-empty. In every other state it
         * defers to the base, true.
         */
        override fun isValid(): Boolean {
            return if (showAdditionalInfo) {
                showDateOfVaccination && isDateValid()
            } else {
                super.isValid()
            }
        }

        /**
         * Whether the first branch runs depends on the No flag's value at the moment of the call,
         * so callers must set or clear No before calling. That branch assigns `show` to Yes, every
         * brand and both visibility flags.
         */
        private fun showCovidFields(show: Boolean) {
            if (noButtonSelected) {
                yesButtonSelected = show
                pfizerButtonSelected = show
                modernaButtonSelected = show
                novavaxButtonSelected = show
                jAndJButtonSelected = show
                showDateOfVaccination = show
                showAdditionalInfo = show
            } else {
                showAdditionalInfo = show
            }
            notifyModelChange()
        }
        /**
         * Brand answers map to their CovidChoices values and "NO" maps to N. "YES" or "UNSURE"
         * falls to "", so Yes with no brand chosen sends an empty option. The extra list carries
         * the date text.
         */
        override fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
            if (answer.isNullOrEmpty()) {
                return null
            }
            val option: String = when(answer){
                "PFIZER"-> CovidChoices.PFIZER.value
                "MODERNA"-> CovidChoices.MODERNA.value
                "Novavax"-> CovidChoices.Novavax.value
                "J_AND_J"-> CovidChoices.J_AND_J.value
                "NO"-> CovidChoices.N.value
                else -> ""
            }
            val qIndex = answerIndex
            val qAttribute = getTextAttributeForScreening(qIndex)
            return D365ScreeningQuestion(
                qIndex,
                qAttribute,
                option, listOf(additionalInfoValue ?: "")
            )
        }
    }

    /**
     * Checklist followed by a Yes/No/Unsure follow-up and an optional text box. The follow-up
     * letter is kept in yesNoUnsureSelection, and the base `answer` is not written by these
     * setters.
     */
    data class MedicalQuestionMultiSelectWithYesNoNotSureTextBox(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val errorMsgResourceId: Int = 0,
        val isMMROnly: Boolean = false,
        var subTitle: String? = responseObject.subsectionQuestion1,
        var subtitle2: String? = responseObject.subsectionQuestion2
    ) : MedicalQuestion(
        responseObject.question,
        MedicalQuestionViewType.QUESTION_MULTI_SELECT_WITH_DATE_TEXT_BOX,
        responseIndex,
        isMMROnly,
        sectionTitle
    ) {
        /**
         * Made true only by Yes. No, Unsure and emptying the checklist set it back to false.
         */
        var subtitle2Visible = false
        /**
         * Holds "Y", "N", "U", or "" when nothing is chosen. It is sent as the option in the
         * request.
         */
        var yesNoUnsureSelection: String = ""
        /**
         * These setters call validateDate instead of notifying directly. That refreshes
         * additionalInfoValue and the error flag, then notifies.
         */
        override var noButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    unsureButtonSelected = false
                    yesButtonSelected = false
                    subtitle2Visible = false
                    textInfoField?.label = ""
                    yesNoUnsureSelection = "N"
                    validateDate()
                }
            }

        override var unsureButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    noButtonSelected = false
                    yesButtonSelected = false
                    subtitle2Visible = false
                    textInfoField?.label = ""
                    yesNoUnsureSelection = "U"
                    validateDate()
                }
            }

        override var yesButtonSelected: Boolean = false
            set(value) {
                field = value
                if (value) {
                    noButtonSelected = false
                    unsureButtonSelected = false
                    subtitle2Visible = true
                    yesNoUnsureSelection = "Y"
                    validateDate()
                }
            }

        /**
         * The text field reports through validateDate. Its validator flags empty input.
         */
        init {
            hint = R.string.please_list_optional
            setCheckList(responseObject.multiSelectItems)
            textInfoField =
                FormEditTextModel({ validateDate() }) { value -> Pair(value.isEmpty(), "") }
            errorStringId = errorMsgResourceId
        }

        /**
         * Copies the label, then sets showError when isValid fails, for example when options are
         * checked but no Y/N/U has been chosen.
         */
        internal fun validateDate() {
            additionalInfoValue = textInfoField?.label
            textInfoField?.showError = !isValid()
            notifyModelChange()
        }

        /**
         * showAdditionalInfo mirrors "at least one option checked". So once any option is ticked,
         * the row is invalid until one of Yes, No or Unsure is chosen.
         */
        override fun isValid(): Boolean {
            if (showAdditionalInfo && (!yesButtonSelected && !noButtonSelected && !unsureButtonSelected)) {
                return false
            }
            return super.isValid()
        }

        /**
         * Checking an option that is already listed adds nothing, so the list holds no duplicates.
         * Unchecking removes one occurrence.
         */
        fun optionSelectionChanged(selectionName: String, checked: Boolean) {
            if (checked && !isOptionSelected(selectionName)) {
                selectionsList.add(selectionName)
            } else if (!checked) {
                selectionsList.remove(selectionName)
            }
            showAdditionalInfo = selectionsList.isNotEmpty()
            // When the last option is unchecked, the follow-up is reset. Setting the flags to
            // false skips their setters' side effects, so the remaining fields are cleared here by
            // hand.
            if (selectionsList.isEmpty() && (yesButtonSelected || noButtonSelected || unsureButtonSelected)) {
                unsureButtonSelected = false
                yesButtonSelected = false
                noButtonSelected = false
                showAdditionalInfo = false
                subtitle2Visible = false
                yesNoUnsureSelection = ""
                textInfoField?.label = ""
                additionalInfoValue = ""
            }
            notifyModelChange()
        }
        /**
         * Nothing is sent until at least one option is checked. Selections are joined with ", ",
         * so ["A", "B"] becomes "A, B". The extra list is [typed text or "", joined selections].
         */
        override fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
            if(selectionsList.isEmpty()){
                return null
            }
            val selections = if(selectionsList.isNotEmpty()){
                selectionsList.toString().removeSurrounding("[", "]")
            }else{
                ""
            }
            val qIndex = answerIndex
            val qAttribute = getTextAttributeForScreening(qIndex)
            return D365ScreeningQuestion(
                qIndex,
                qAttribute,
                yesNoUnsureSelection,
                listOf(additionalInfoValue ?: "",selections)
            )

        }
    }

    /**
     * Checklist whose optional extra text field follows the "Other" option. The input filter
     * defaults to one built from BASIC_TEXT_FIELD_REGEX.
     */
    data class MedicalQuestionMultiSelectWithTextBox(
        val sectionTitle: String? = null,
        val responseObject: MedicalQuestionResponseItem,
        val responseIndex: String?,
        val errorMsgResourceId: Int = 0,
        val inputFilter: InputFilter = createEditTextRegexFilter(
            BASIC_TEXT_FIELD_REGEX
        ),
        val isMMROnly: Boolean = false
    ) :
        MedicalQuestion(
            responseObject.question,
            MedicalQuestionViewType.QUESTION_MULTI_SELECT_WITH_TEXT_BOX,
            responseIndex,
            isMMROnly,
            sectionTitle
        ) {
        /**
         * Title and visibility of the extra text field. Init turns them on when subsectionTitle3
         * is non-empty. From the first optionSelectionChanged call on, they follow the "Other"
         * option instead.
         */
        var additionalCheckListTextFieldTitle = ""
        var showAdditionalCheckListTextField = false
        var additionalCheckListEditFieldEnabled = false

        init {
            hint = R.string.please_list
            setCheckList(responseObject.multiSelectItems)
            // The validator flags empty text or text that does not fully match
            // BASIC_TEXT_FIELD_REGEX. Typing reports through validateForm.
            textInfoField =
                FormEditTextModel({ validateForm() }) { value ->
                    Pair(
                        value.isEmpty() || !value.matches(
                            Regex(
                                BASIC_TEXT_FIELD_REGEX
                            )
                        ), ""
                    )
                }
            errorStringId = errorMsgResourceId
            if (responseObject.subsectionTitle3?.isNotEmpty() == true) {
                additionalCheckListTextFieldTitle = responseObject.subsectionTitle3.toString()
                showAdditionalCheckListTextField = true
                additionalCheckListEditFieldEnabled = true
            }
        }

        /**
         * Copies the label without validation and notifies.
         */
        internal fun validateForm() {
            additionalInfoValue = textInfoField?.label
            notifyModelChange()
        }

        /**
         * Same add-once/remove rule as the other checklist type, then it recomputes the extra
         * field's visibility.
         */
        fun optionSelectionChanged(selectionName: String, checked: Boolean) {
            if (checked && !isOptionSelected(selectionName)) {
                selectionsList.add(selectionName)
            } else if (!checked) {
                selectionsList.remove(selectionName)
            }
            updateCheckListEditViews()
        }

        // The extra text field is shown only while the "Other" option is selected
        private fun updateCheckListEditViews() {
            // find returns null when the checklist has no option spelled exactly "Other". The
            // selections never contain null, so the field then stays hidden.
            additionalCheckListEditFieldEnabled = selectionsList.contains(checkList.find {
                it == "Other"
            })
            showAdditionalCheckListTextField = additionalCheckListEditFieldEnabled
            showAdditionalInfo = additionalCheckListEditFieldEnabled
            notifyModelChange()
        }

        /**
         * A blank label fails while the extra field is shown. A null label passes, because the
         * null-safe chain does not equal true.
         */
        override fun isValid(): Boolean {
            if (showAdditionalCheckListTextField && textInfoField?.label?.isBlank() == true) {
                return false
            }
            return super.isValid()
        }

        /**
         * The "Unsure" entry, matched in any case, is replaced by "U" in selectionsList itself,
         * and the change remains after the call. "Other" is left out of the option. For example,
         * ["Flu", "Unsure", "Other"] becomes ["Flu", "Other", "U"] and sends "Flu, U".
         */
        override fun retrieveRequestScreeningQuestion(): D365ScreeningQuestion? {
            if(selectionsList.isEmpty()){
                return null
            }else {
                if (selectionsList.any { old -> old.equals("Unsure", ignoreCase = true) }) {
                    val replace =
                        selectionsList.first { old -> old.equals("Unsure", ignoreCase = true) }
                    selectionsList.remove(replace)
                    selectionsList.add("U")
                }
                val Options = selectionsList.filter {
                    !it.equals("Other", ignoreCase = true)
                }.toString().removeSurrounding("[", "]")
                val qIndex = answerIndex
                val qAttribute = getTextAttributeForScreening(qIndex)
                return D365ScreeningQuestion(
                    qIndex,
                    qAttribute,
                    Options, listOf(additionalInfoValue ?: "")
                )

            }
        }
    }

    /**
     * Base rule: valid. Subclasses override this to add the checks for their own fields.
     */
    open fun isValid(): Boolean {
        return true
    }

    companion object {
        /**
         * Requires a letter or digit first, then any mix of letters, digits, whitespace, hyphen,
         * period, comma or apostrophe. Used with matches, it must cover the whole text: "Flu shot,
         * 2019" passes, while " flu" and "flu;" fail.
         */
        const val BASIC_TEXT_FIELD_REGEX = "^[0-9a-zA-Z]+[0-9a-zA-Z\\s\\-\\.\\,\']*"

        /**
         * Maps the response type string to a subclass. A type that matches no branch, including
         * null, yields a header row that carries only the section.
         */
        fun getMedicalQuestion(
            section: String? = null,
            responseObject: MedicalQuestionResponseItem,
            responseIndex: String?,
            isMMRQuestionOnly: Boolean = false
        ): MedicalQuestion {

            when (responseObject.responseType) {

                // Each branch compares against the string that the view type's getResponseType
                // returns. The first equal branch wins.
                MedicalQuestionViewType.QUESTION_YES_NO.getResponseType() -> {
                    return MedicalQuestionYesNo(
                        sectionTitle = section,
                        responseObject = responseObject,
                        responseIndex = responseIndex,
                        isMMROnly = isMMRQuestionOnly
                    )
                }

                MedicalQuestionViewType.QUESTION_YES_NO_NOT_SURE.getResponseType() -> {
                    return MedicalQuestionYesNoNotSure(
                        sectionTitle = section,
                        responseObject = responseObject,
                        responseIndex = responseIndex,
                        isMMROnly = isMMRQuestionOnly
                    )
                }

                // Passes a freshly built filter from the same pattern as the constructor default.
                MedicalQuestionViewType.QUESTION_YES_NO_TEXT_BOX.getResponseType() -> {
                    return MedicalQuestionYesNoTextbox(
                        sectionTitle = section,
                        responseObject = responseObject,
                        responseIndex = responseIndex,
                        isMMROnly = isMMRQuestionOnly,
                        yesNoTextFilter = createEditTextRegexFilter(BASIC_TEXT_FIELD_REGEX)
                    )
                }

                // Only this branch sets the shingles date error, which the row stores as its
                // errorStringId.
                MedicalQuestionViewType.QUESTION_YES_NO_NOT_SURE_DATE.getResponseType() -> {
                    return MedicalQuestionYesNoUnsureDate(
                        sectionTitle = section,
                        responseObject = responseObject,
                        responseIndex = responseIndex,
                        errorMsgResourceId = R.string.vaccine_medical_questionnaire_shingles_vaccine_date_error,
                        isMMROnly = isMMRQuestionOnly
                    )
                }

                MedicalQuestionViewType.QUESTION_TEXT_FIELD_DONT_KNOW.getResponseType() -> {
                    return MedicalQuestionDontKnow(
                        sectionTitle = section,
                        responseObject = responseObject,
                        responseIndex = responseIndex,
                        isMMROnly = isMMRQuestionOnly
                    )
                }

                "multiple-checkbox-options" -> {
                    // A question containing "covid" in any case becomes the Covid row. Otherwise,
                    // any subsection multi-field items select the checklist with the Y/N/U
                    // follow-up. The plain checklist is the fallback. None of these three calls
                    // passes isMMRQuestionOnly, so these rows take the default, false.
                    return if(responseObject.question?.contains("covid",true) == true){
                        MedicalQuestionCovid(
                            sectionTitle = section,
                            responseObject = responseObject,
                            responseIndex = responseIndex
                        )
                    } else if (!responseObject.subsectionMultiFieldItems.isNullOrEmpty()) {
                        MedicalQuestionMultiSelectWithYesNoNotSureTextBox(
                            sectionTitle = section,
                            responseObject = responseObject,
                            responseIndex = responseIndex,
                            errorMsgResourceId = R.string.medical_question_pneumonia_date_error_text
                        )
                    } else {
                        MedicalQuestionMultiSelectWithTextBox(
                            sectionTitle = section,
                            responseObject = responseObject,
                            responseIndex = responseIndex,
                            errorMsgResourceId = R.string.medical_question_more_vaccines_info_error_text
                        )
                    }
                }

                else -> return MedicalQuestionHeader(sectionTitle = section)
            }
        }
    }
}
