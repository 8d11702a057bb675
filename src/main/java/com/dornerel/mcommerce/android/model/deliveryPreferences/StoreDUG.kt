/*
 * Immutable record linking a banner and a store id to a store preference string.
 */
package com.dornerel.mcommerce.android.model.deliveryPreferences

data class StoreDUG(
    val banner : String,
    val storeId : String,
    val storePreference : String
)
