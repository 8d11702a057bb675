/*
 * Maps a selected address from JSON using Gson and reports whether its purposes include delivery
 * or marketplace.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class SelectedAddress(
    @SerializedName("addressId")
    val addressId: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("purposes")
    val purposes: List<Purpose>? = null,
    @SerializedName("lastUpdatedTimestamp")
    val lastUpdatedTimestamp: Double? = null
) {
    /**
     * Matching uses data-class equality on the enum constant's name, such as "DELIVERY", so case
     * must match exactly; null purposes give false.
     */
    fun isPurposeDelivery() : Boolean = purposes?.contains(Purpose(PurposesName.DELIVERY.toString())) ?: false
    fun isPurposeMarketplace() : Boolean = purposes?.contains(Purpose(PurposesName.MARKETPLACE.toString())) ?: false

    enum class PurposesName {
        DELIVERY,
        MARKETPLACE
    }
}
