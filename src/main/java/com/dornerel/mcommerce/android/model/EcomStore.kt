/*
 * Holds a store's nullable type flags with its required store features and optional pickup
 * feature.
 */
package com.dornerel.mcommerce.android.model

data class EcomStore(
    val is3PLStore: Boolean?,
    val isHybridStore:Boolean?,
    val isPremiumStore:Boolean?,
    val isPickupStore:Boolean?,
    val storeFeatures: StoreFeatures,
    val pickupFeature: PickUpFeature?

)
