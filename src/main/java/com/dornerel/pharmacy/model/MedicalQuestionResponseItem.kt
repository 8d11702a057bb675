/*
 * Holds one question parsed from JSON by Gson. It has plain text fields plus one optional map for
 * each answer layout, and each map is keyed by strings. Every property is nullable and defaults to
 * null, so any key missing from the JSON stays null. Because every parameter has a default, Kotlin
 * also gives the class a no-argument constructor that Gson can use.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class MedicalQuestionResponseItem(
    @SerializedName("question")
    var question: String? = null,

    @SerializedName("responseType")
    val responseType: String? = null,

    @SerializedName("textIsRich")
    var textIsRich: String? = null,

    @SerializedName("questionNumber")
    val questionNumber: String? = null,

    @SerializedName("subsectionQuestion1")
    val subsectionQuestion1: String? = null,

    @SerializedName("subsectionQuestion2")
    val subsectionQuestion2: String? = null,

    @SerializedName("subsectionTitle3")
    val subsectionTitle3: String? = null,

    @SerializedName("placeholderText2")
    val placeholderText2: String? = null,

    @SerializedName("yes-no")
    val yesNoItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("yes-no-subsection-textbox")
    val yesNoTextboxItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("yes-no-notsure")
    val yesNoNotsureItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("multicheckbox")
    val multiSelectItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("yes-no-multifield")
    val yesNoMultiItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("subsection-multi")
    val subsectionMultiItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("subsection-multifield")
    val subsectionMultiFieldItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("dontKnow-textField")
    val dontKnowTextFieldItems: Map<String, MedicalQuestionItemValue>? = null,

    @SerializedName("subsection-options")
    val subSectionOptionsItems: Map<String, MedicalQuestionSubsectionOption>? = null
)
