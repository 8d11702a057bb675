/*
 * Gson-mapped per-store cart availability, with counts and totals kept as strings and unavailable
 * items listed as id and name pairs.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("cart_unavailable_total")
    val cartUnavailableTotal: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("not_offered_count")
    val notOfferedCount: String?,
    @SerializedName("not_offered_ids")
    val notOfferedIds: List<NotOfferedId>?,
    @SerializedName("oos_count")
    val oosCount: String?,
    @SerializedName("oos_offered_ids")
    val oosOfferedIds: List<NotOfferedId>?
)
