/*
 * Holds one preference entry from a push-info response, parsed by Gson.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/**
 * Only the category, subcategory, definition id and preference code are var and can be reassigned
 * after parsing; optChoices starts empty but is typed nullable.
 */
data class PushInfoPreferences(
    @SerializedName("categoryCode")
    var categoryCode: String? = null,

    @SerializedName("subCategoryCode")
    var subCategoryCode: String? = null,

    @SerializedName("optChoices")
    val optChoices: ArrayList<PushInfoOptChoices>? = arrayListOf(),

    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("sequenceNumber")
    val sequenceNumber: String? = null,

    @SerializedName("preferenceCode")
    var preferenceCode: String? = null
)
