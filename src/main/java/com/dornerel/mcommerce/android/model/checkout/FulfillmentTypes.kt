/*
 * Gson-mapped container for two optional lists of FulfillmentType, read from the JSON keys
 * "delivery" and "dug"; either list may be null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FulfillmentTypes(
    @SerializedName("delivery")
    val delivery: List<FulfillmentType>?,
    @SerializedName("dug")
    val dug: List<FulfillmentType>?
) : Serializable
