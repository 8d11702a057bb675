/*
 * Has the same channel, choice and oldChoice fields as NewOptChoices, but is the element type of
 * UpdatedPreferences.optChoices.
 */
package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

data class OptChoiceRequest(

    @SerializedName("channel")
    var channel: String? = null,

    @SerializedName("choice")
    var choice: String? = null,

    @SerializedName("oldChoice")
    var oldChoice: String? = null
)
