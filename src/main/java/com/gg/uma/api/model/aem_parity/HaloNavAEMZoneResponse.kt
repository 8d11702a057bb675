/*
 * Gson maps this response to an ordered list of item names, a list of zone items and two nullable
 * feature flags; each stays null when its key is missing.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class HaloNavAEMZoneResponse(
    @SerializedName("itemsOrder") val itemsOrder: List<String>? = null,
    @SerializedName("items") val items: List<HaloNavZoneItems>? = null,
    @SerializedName("mkpEnabled") var mkpEnabled: Boolean? = null,
    @SerializedName("wineshopEnabled") var wineShopEnabled: Boolean? = null
)
