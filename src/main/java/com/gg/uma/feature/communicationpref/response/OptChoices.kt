package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The customer's choice (opted in or out) for one channel of a communication preference.
 */
data class OptChoices(
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("choice")
    var choice: String? = null,
    @SerializedName("channelDescription")
    var channelDescription: String? = null
) : Serializable
