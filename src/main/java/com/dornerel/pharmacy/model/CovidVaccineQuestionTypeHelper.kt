package com.dornerel.pharmacy.model

/**
 * Question type names used by the Covid vaccine questionnaire.
 */
object CovidVaccineQuestionTypeHelper {

    /**
     * RADIO backs three view types in CovidVaccineQuestionViewType.
     */
    const val RADIO = "radio"

    const val PARAGRAPH = "paragraph"

    const val CHECKBOX = "checkbox"

    const val DATE = "date"

    const val TEXT = "text"
}
