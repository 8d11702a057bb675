/*
 * Pairs an optional store list with a flag, false by default, about inventory at locations.
 */
package com.dornerel.pharmacy.model.locations

import androidx.annotation.Keep
import com.dornerel.pharmacy.pharmacylist.map.Store

@Keep
data class LocationInventoryResponse (
    val storeList: List<Store>? =null,
    val locationsWithInv: Boolean = false
)
