/*
 * Gson fills this holder with one questionnaire section's title, rich-text flag and questions.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * The questions come from the JSON key "par" as a map from string keys to items, and textIsRich is
 * kept as a string rather than a boolean.
 */
data class MedicalQuestionnaireSection(
    @SerializedName("sectionTitle")
    var sectionTitle: String?=null,
    @SerializedName("textIsRich")
    var textIsRich: String?=null,
    @SerializedName("par")
    val questions: Map<String, MedicalQuestionResponseItem>? = null
    )
