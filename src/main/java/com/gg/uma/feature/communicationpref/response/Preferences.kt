/*
 * Holds one preference entry parsed by Gson, with its category codes, definition id, text and opt
 * choices; Serializable lets it be written with Java serialization.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Gson keeps an empty optChoices list when that key is absent.
 */
data class Preferences(
    @SerializedName("categoryCode")
    var categoryCode: String? = null,
    @SerializedName("subCategoryCode")
    var subCategoryCode: String? = null,
    @SerializedName("optChoices")
    var optChoices: ArrayList<OptChoices> = ArrayList(),
    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("sequenceNumber")
    var sequenceNumber: String? = null,
    @SerializedName("preferenceCode")
    var preferenceCode: String? = null
) : Serializable
