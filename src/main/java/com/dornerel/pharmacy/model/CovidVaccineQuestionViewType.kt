/*
 * Ties each questionnaire view variant to its type name and layout resource.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.R

/**
 * Three entries share the radio type, so type alone does not pick a unique entry; layoutRes tells
 * them apart.
 */
enum class CovidVaccineQuestionViewType constructor(val type: String, val layoutRes: Int) {

    RADIO_VERTICAL(
        CovidVaccineQuestionTypeHelper.RADIO,
        R.layout.covid_vaccine_radio_buttons_vertical
    ),

    RADIO_HORIZONTAL(
        CovidVaccineQuestionTypeHelper.RADIO,
        R.layout.covid_vaccine_question_radio_button_horizontal
    ),

    DATE(
        CovidVaccineQuestionTypeHelper.DATE,
        R.layout.covid_vaccine_question_date
    ),

    PARAGRAPH(
        CovidVaccineQuestionTypeHelper.PARAGRAPH,
        R.layout.covid_vaccine_question_paragraph
    ),

    TEXT(
        CovidVaccineQuestionTypeHelper.TEXT,
        R.layout.covid_vaccine_question_text_input
    ),

    CHECKBOX(
        CovidVaccineQuestionTypeHelper.CHECKBOX,
        R.layout.covid_vaccine_question_checkbox
    ),

    /**
     * Radio variant using the embedded vertical group layout rather than the plain vertical one.
     */
    RADIO_VERTICAL_EMBEDDED(
        CovidVaccineQuestionTypeHelper.RADIO,
        R.layout.covid_question_vertical_embedded_radio_group
    )

}
