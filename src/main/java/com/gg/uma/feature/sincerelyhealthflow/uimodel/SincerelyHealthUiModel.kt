/*
 * Holds the editable header, title, subtitle and button text for one screen, plus a last-step flag
 * that defaults to false.
 */
package com.gg.uma.feature.sincerelyhealthflow.uimodel

data class SincerelyHealthUiModel(
    var headerText: String,
    var title: String,
    var subTitle: String,
    var buttonText: String,
    val sincerelyHealthScreens: String,
    val isLastStep: Boolean = false
) {
    /**
     * The model's screen field is a plain String, not this enum type.
     */
    enum class SincerelyHealthScreens {
        ENTRY_POINT,
        FULL_NAME,
        BIRTHDAY,
        EMAIL_PHONE
    }
}
