package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties, L2 included, must match JSON keys exactly; hyphenated marketplace keys
 * cannot be Kotlin names, so need SerializedName.
 */
data class AEMZonesConfigurations(
    val home: ZoneConfigurations? = null,
    val L2: ZoneConfigurations? = null,
    val aisles: ZoneConfigurations? = null,
    val deals: ZoneConfigurations? = null,
    val shop: ZoneConfigurations? = null,
    val wineshop: ZoneConfigurations? = null,
    val mto: ZoneConfigurations? = null,
    val weeklyad: ZoneConfigurations? = null,
    @SerializedName("marketplace-seller-list")
    val marketplace_seller_list: ZoneConfigurations? = null,
    @SerializedName("marketplace-main-landing")
    val marketplaceMainLanding: ZoneConfigurations? = null,
)
{
    /**
     * The partners tab of the deals screen. Gson fills it from its hyphenated key like the
     * constructor's properties; it stays null when the response has no such key.
     */
    @SerializedName("deals-partners")
    val dealsPartners: ZoneConfigurations? = null
}
