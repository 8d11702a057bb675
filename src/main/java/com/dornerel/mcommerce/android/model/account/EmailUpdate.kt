/*
 * Gson model pairing the old email id with the new one.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class EmailUpdate(
        @SerializedName("oldEmailId") var oldEmailId: String? = null,
        @SerializedName("emailId") var emailId: String? = null
)
