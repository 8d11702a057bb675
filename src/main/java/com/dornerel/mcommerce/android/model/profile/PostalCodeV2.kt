/*
 * Like PostalCode, but it holds a list of purposes instead of an id and stores; missing keys stay
 * null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class PostalCodeV2(
    @SerializedName("purposes")
    val purposes: List<Purpose>? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
)
