/*
 * Gson-mapped request body with a text-option flag, phone number and delivery notes, each null
 * unless a caller sets it.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class UpdateCustomerInfoRequest(
    @SerializedName(value = "textOption")
    val textOption: Boolean? = null,
    @SerializedName(value = "phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName(value = "deliveryNotes")
    val deliveryNotes: String? = null
)
