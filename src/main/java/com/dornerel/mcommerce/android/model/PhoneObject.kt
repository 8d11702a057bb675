package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** A phone number as the registration, address and feedback requests send it. */
data class PhoneObject(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("type")
    var type: String? = null
)
