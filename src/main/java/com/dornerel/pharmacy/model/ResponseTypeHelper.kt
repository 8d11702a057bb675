/*
 * Holds six string constants that name question response formats, such as yes-no or multiple
 * checkbox options.
 */
package com.dornerel.pharmacy.model

/**
 * Because each value is a const val, it is a compile-time constant and can be used directly as a
 * when branch.
 */
object ResponseTypeHelper {
    const val YES_NO = "yes-no"
    const val YES_NO_NOTSURE = "yes-no-notsure"
    const val DONT_KNOW_TEXTFIELD = "dontKnow-textField"
    const val YES_NO_SUBSECTION_TEXT_BOX = "yes-no-subsection-textbox"
    const val YES_NO_NOT_SURE_SUBSECTION_DATE = "yes-no-notsure-subsection-date"
    const val MULTIPLE_CHECKBOX_OPTIONS = "multiple-checkbox-options"
}
