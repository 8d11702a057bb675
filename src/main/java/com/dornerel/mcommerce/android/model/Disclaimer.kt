/*
 * Gson-mapped disclaimer pairing a plain location string with title and message held as Message
 * objects.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Disclaimer(
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("title")
    val title: Message? = null,
    @SerializedName("message")
    val message: Message? = null
)
