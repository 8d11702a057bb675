package com.gg.uma.feature.storedetails.model

import com.dornerel.mcommerce.android.model.PickUpFeature

/**
 * The type flags, operatingStatus and mappedZipCodes are never null; storeFeatures, wfcStoreId,
 * pickupFeature and isDUGLightArrivalEnabled may be.
 */
data class EcomStore(
    val isDUGStore: Boolean,
    val is3PLStore: Boolean,
    val isPremiumStore: Boolean,
    val isDeliveryStore: Boolean,
    val isHybridStore: Boolean,
    val isPickupStore: Boolean,
    val isEnterpriseTaxation: Boolean,
    val operatingStatus: String,
    val storeFeatures: StoreFeatures?,
    val mappedZipCodes: List<String>,
    val wfcStoreId: Int?,
    val pickupFeature: PickUpFeature?,
    val isDUGLightArrivalEnabled: Boolean?
) {
    /**
     * Banner host name the store belongs to, compared with the app's banner before a store is
     * used; null when the response leaves it out.
     */
    val hostName: String? = null

    /**
     * Whether the store sells online; null when the response leaves it out.
     */
    val isEcommStore: Boolean? = null
}
