/*
 * Wraps a StoreFeatures value as the e-commerce part of a store record.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.StoreFeatures

data class EcomStore(val storeFeatures: StoreFeatures)
