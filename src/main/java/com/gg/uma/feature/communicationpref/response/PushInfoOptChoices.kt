/*
 * Describes one channel, its chosen option and a readable description, read by Gson; any field may
 * be null.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

data class PushInfoOptChoices(

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("choice")
    val choice: String? = null,

    @SerializedName("channelDescription")
    val channelDescription: String? = null
)
