/*
 * Gson model for one zone item: a name, a type string and two lists of NavOptions, navigation and
 * explore.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class HaloNavZoneItems(
    @SerializedName("itemName") var itemName: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("navOptions") val navOptions: List<NavOptions>? = null,
    @SerializedName("exploreOptions") val exploreOptions: List<NavOptions>? = null
)
