/*
 * Describes a product linked to an offer for location-based communication, with productId read
 * from the bpn JSON key, and checks whether its fields are usable.
 */
package com.gg.uma.feature.locationbasedcommunication.data

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Represents a product that is eligible for Location-Based Communication (LBC).
 */
data class LbcEligibleProduct(
    @SerializedName("bpn") val productId: String,
    val offerId: String,
    val triggerType: Int = 0,
    val dwellTime: Int? = 0,
    val aisleInfo: AisleInfo
) {
    /**
     * True only when both ids pass isNotNullOrEmpty, triggerType and aisleInfo are not null, and
     * isValidCoordinates returns true. The safe call turns a null aisleInfo into false instead of
     * throwing.
     */
    fun isValid() = isNotNullOrEmpty(productId) && isNotNullOrEmpty(
        offerId
    ) && !isNull(triggerType) && !isNull(aisleInfo) && aisleInfo?.isValidCoordinates(
    ) == true
}
