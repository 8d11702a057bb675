/*
 * Holds one in-store receipt summary parsed by Gson. Every field is nullable and defaults to null,
 * so a missing JSON key leaves that field null.
 */
package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is renamed, from the JSON key "_id"; the other properties use keys matching their own
 * names.
 */
data class InStorePurchaseObject (
    @SerializedName("_id")
    val id: String? = null,
    val dateString: String? = null,
    val firstThreeBpn: List<String>? = null,
    val finalTotal: String? = null,
    val barCode: String? = null,
    val banner: String? = null,
    val storeId: String? = null,
    val itemCount: Int? = null
)
