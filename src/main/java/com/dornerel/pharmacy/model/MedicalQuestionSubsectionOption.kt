/*
 * Pairs an option label with a response whose JSON shape is left open.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class MedicalQuestionSubsectionOption(
    @SerializedName("subSectionOption")
    val subSectionOption: String? = null,

    @SerializedName("response")
    val responses: Any? = null
)
