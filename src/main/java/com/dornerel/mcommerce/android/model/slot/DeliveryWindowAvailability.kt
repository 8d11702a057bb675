/*
 * Holds flags per delivery window length, read by Gson from keys such as "1hr" and "FLASH_MLP".
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * The properties are vars, so they can change after parsing.
 */
data class DeliveryWindowAvailability(
    @SerializedName("1hr") var oneHour: Boolean?=null,
    @SerializedName("2hr") var twoHour: Boolean?=null,
    @SerializedName("4hr") var fourHour: Boolean?=null,
    @SerializedName("FLASH_MLP") var flashMlp: Boolean?=null
)
