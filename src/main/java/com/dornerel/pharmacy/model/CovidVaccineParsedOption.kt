/*
 * One answer option of a parsed question, with age limits, gap days and step keys, plus a mutable
 * selection flag.
 */
package com.dornerel.pharmacy.model

data class CovidVaccineParsedOption(
    val label: String?,
    val minAge: Int?,
    val description: String?,
    val subDescription: String?,
    val info: String?,
    val minGapDays: Int?,
    val serviceTypeName: String?,
    val nextStep: String?,
    val removeStep: String?,
    val maxAge: Int?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false

    override fun toString(): String {
        return "label : $label , " +
                "minAge : $minAge, " +
                "description : $description, " +
                "subDescription : $subDescription, " +
                "info $info, " +
                "serviceTypeName :$serviceTypeName, " +
                "nextStep : $nextStep "
    }
}
