/*
 * Gson model pairing an alternate identifier's type with its value, both optional.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class AlternateIdsItem(
        @SerializedName("type") var type: String? = null,
        @SerializedName("value") var value: String? = null
)
