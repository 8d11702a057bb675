/*
 * Wraps the FAQ content found under the JSON key v1, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MarketplaceFaqData(
    @SerializedName("v1")
    val v1: FaqVersion1? = null
)
