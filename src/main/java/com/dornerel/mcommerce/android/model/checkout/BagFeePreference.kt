/*
 * Holds the bag fee toggle, which is off by default, and an optional per-bag fee.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class BagFeePreference(
    @SerializedName("toggleEnabled")
    val toggleEnabled: Boolean = false,
    @SerializedName("perBagFee")
    val perBagFee: Double? = null
)
