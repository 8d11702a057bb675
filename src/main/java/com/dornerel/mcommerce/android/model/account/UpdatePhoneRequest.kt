/*
 * Request body for changing a phone number, pairing the email id with the old and the new phone
 * entries.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class UpdatePhoneRequest(
    @SerializedName("emailId")
    var emailId: String? = null,
    @SerializedName("oldPhone")
    var oldPhone: PhoneItem? = null,
    @SerializedName("phone")
    var phone: PhoneItem? = null
)
