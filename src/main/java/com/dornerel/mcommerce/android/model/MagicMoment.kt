/*
 * Gson model pairing a list of message strings with a rotation duration, both null if absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MagicMoment(

    @SerializedName("messages")
    val messages: ArrayList<String>? = null,
    @SerializedName("rotationDuration")
    val rotationDuration: Long? = null
)
