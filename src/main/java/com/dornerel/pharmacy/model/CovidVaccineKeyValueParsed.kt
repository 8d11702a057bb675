/*
 * One parsed questionnaire question with its options and step keys, which also decides its radio
 * layout.
 */
package com.dornerel.pharmacy.model

data class CovidVaccineKeyValueParsed(
    val label: String?,
    val type: String?,
    val options: List<CovidVaccineParsedOption>?,
    val description: String?,
    val subDescription: String?,
    val key: String?,
    val nextStep: String?,
    val parentOption: String?
) {
    /**
     * True when any option label equals YES or NO ignoring case; null or empty options give false.
     */
    fun isRadioGroupHorizontal(): Boolean {
        when {
            options?.any { it.label.equals("YES", true) } == true -> {
                return true
            }
            options?.any { it.label.equals("NO", true) } == true -> {
                return true
            }
        }
        return false
    }
}
