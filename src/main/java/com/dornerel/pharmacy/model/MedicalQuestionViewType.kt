package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.PharmacyFlowHelper

/**
 * The row type of a medical question: the response type it is built from (null for rows that
 * are not questions) and its layout in the older and in the unified flow. Copy shells are never
 * shown and have no layout.
 */
enum class MedicalQuestionViewType(
    private val responseType: String?,
    private val defaultLayoutRes: Int,
    private val unifiedLayoutRes: Int
) {
    DATA_SHELL_NO_VIEW(null, 0, 0),

    MAIN_HEADER(
        null,
        R.layout.medical_questionnaire_header,
        R.layout.unified_medical_questionnaire_header
    ),

    HEADER(null, R.layout.question_header, R.layout.unified_question_header),

    QUESTION_YES_NO(
        ResponseTypeHelper.YES_NO,
        R.layout.question_yes_no,
        R.layout.unified_question_yes_no
    ),

    QUESTION_YES_NO_NOT_SURE(
        ResponseTypeHelper.YES_NO_NOTSURE,
        R.layout.question_yes_no_not_sure,
        R.layout.unified_question_yes_no_not_sure
    ),

    QUESTION_YES_NO_TEXT_BOX(
        ResponseTypeHelper.YES_NO_SUBSECTION_TEXT_BOX,
        R.layout.question_yes_no_text_box,
        R.layout.unified_question_yes_no_text_box
    ),

    QUESTION_YES_NO_NOT_SURE_DATE(
        ResponseTypeHelper.YES_NO_NOT_SURE_SUBSECTION_DATE,
        R.layout.question_yes_no_unsure_date,
        R.layout.unified_question_yes_no_unsure_date
    ),

    QUESTION_TEXT_FIELD_DONT_KNOW(
        ResponseTypeHelper.DONT_KNOW_TEXTFIELD,
        R.layout.question_dont_know,
        R.layout.unified_question_dont_know
    ),

    QUESTION_COVID_VAX_HISTORY(
        ResponseTypeHelper.MULTIPLE_CHECKBOX_OPTIONS,
        R.layout.question_covid,
        R.layout.unified_question_covid
    ),

    QUESTION_MULTI_SELECT_WITH_DATE_TEXT_BOX(
        ResponseTypeHelper.MULTIPLE_CHECKBOX_OPTIONS,
        R.layout.question_multiselect_with_date,
        R.layout.unified_multiselect_with_date
    ),

    QUESTION_MULTI_SELECT_WITH_TEXT_BOX(
        ResponseTypeHelper.MULTIPLE_CHECKBOX_OPTIONS,
        R.layout.question_multiselect_with_text_box,
        R.layout.unified_question_multi_textinput
    );

    /**
     * The layout for the current flow; the questionnaire adapters pick the unified rows on the
     * same check.
     */
    val layoutRes: Int
        get() = if (PharmacyFlowHelper.isUnifiedFlow == true) unifiedLayoutRes else defaultLayoutRes

    fun getResponseType(): String? = responseType
}
