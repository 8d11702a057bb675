/*
 * Holds the zone data strings, the item order strings and the zone items; each list stays null
 * when its JSON key is absent.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class AEMParityZoneResponse(
    @SerializedName("zoneData")
    val zoneData: List<String>? = null,
    @SerializedName("itemsOrder")
    val itemsOrder: List<String>? = null,
    @SerializedName("items")
    var items: List<ZoneItems>? = null
)
