package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.R

/**
 * The Hep B dose series question, shown as a vertical radio group. The chosen option label is
 * kept in [answer]; each change is reported to [modelChangeListener].
 */
class HepBVaccineQuestion(
    val hepBAdditionalInfoUI: HepBAdditionalInfoUI
) {
    val layoutRes: Int = R.layout.hepb_radio_buttons_vertical

    var answer: String? = null

    // Not copied or serialized with the customer data.
    @Transient
    var modelChangeListener: HepBVaccineQuestionListener? = null

    val isValid: Boolean
        get() = !answer.isNullOrEmpty()

    fun isOptionSelected(option: String) = answer == option

    fun optionSelectionChanged(option: String, position: Int) {
        answer = option
        modelChangeListener?.onModelChange(this)
    }
}
