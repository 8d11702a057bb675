package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/**
 * The customer's communication preferences as the preferences service returns them.
 */
data class NewCommunicationPrefResponse(
    @SerializedName("preferences")
    val preferences: List<NewPreferences>? = null
)
