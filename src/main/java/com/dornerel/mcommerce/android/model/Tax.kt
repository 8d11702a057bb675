/*
 * Gson model of tax: a total amount plus key-value breakdown entries, both nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Tax(
    @SerializedName("total")
    val total: Double? = null,
    @SerializedName("details")
    val details: List<KeyValuePair>? = null
)
