/*
 * Holds a store's optional feature flags, read from the "storeFeatures" JSON object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false but is nullable, so callers must handle null as well as false.
 */
data class StoreFeatures(
    @SerializedName("isErumStore") var isErumStore: Boolean? = false,
    @SerializedName("isMFC") var isMFC: Boolean? = false,
    @SerializedName("isWineD2CEnabled") var isWineD2CEnabled: Boolean? = false,
    @SerializedName("isAutoReplenishmentEnabled") var isAutoReplenishmentEnabled: Boolean? = false,
)
