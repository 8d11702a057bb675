/*
 * Top-level questionnaire payload: sections in a string-keyed map under the responsivegrid key.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class MedicalQuestionnaireDataRoot(
    @SerializedName("responsivegrid")
    var responsiveGrid: Map<String, MedicalQuestionnaireSection>? = null
)
