/*
 * Gson fills this holder with a questionnaire list's title, last-modified string and root; each
 * field stays null when its key is absent.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class MedicalQuestionnaireListResponse(
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("lastModified")
    var lastModified: String?=null,
    @SerializedName("root")
    var root: MedicalQuestionnaireDataRoot?=null
    )
