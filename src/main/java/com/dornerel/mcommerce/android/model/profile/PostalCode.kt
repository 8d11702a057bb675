/*
 * Gson fills in a postal code record, its banner and its stores; any JSON key that is missing
 * leaves that field null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class PostalCode(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("stores")
    val stores: List<Store>? = null
)
