/*
 * A count of refunded items with its description, read from JSON by Gson, where either may be
 * null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RefundedItemsByReason(
    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("description")
    val description: String? = null)
