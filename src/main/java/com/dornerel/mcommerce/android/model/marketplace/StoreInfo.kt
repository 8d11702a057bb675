/*
 * Holds a store's address and city, mapped by Gson from same-named keys.
 */
package com.dornerel.mcommerce.android.model.marketplace

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null
)
