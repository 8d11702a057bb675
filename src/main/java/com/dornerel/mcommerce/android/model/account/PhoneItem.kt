/*
 * Gson-mapped number and purpose pair, both nullable, with no type field.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class PhoneItem(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("purpose")
    var purpose: String? = null
)
