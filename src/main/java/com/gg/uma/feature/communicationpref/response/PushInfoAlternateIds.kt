/*
 * Holds one alternate identifier as a type and value pair, read by Gson.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

data class PushInfoAlternateIds(

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val value: String? = null
)
