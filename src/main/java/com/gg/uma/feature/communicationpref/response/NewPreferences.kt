package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One communication preference of the customer as the preferences service now returns it (the
 * push-info preferences map onto it): its category, the per-channel choices, and its display
 * name, description, order and type.
 */
data class NewPreferences(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("subCategory")
    var subCategory: String? = null,
    @SerializedName("optChoices")
    var optChoices: ArrayList<OptChoices> = ArrayList(),
    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("sequenceNumber")
    var sequenceNumber: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Serializable
