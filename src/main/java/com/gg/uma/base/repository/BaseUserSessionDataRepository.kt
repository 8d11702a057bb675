/*
 * Contract for building SelectedStoreInfo from preferences or a DugObject, exposing its store id,
 * and saving the store's details to preferences.
 */
package com.gg.uma.base.repository

import com.gg.uma.cache.SelectedStoreInfo
import com.dornerel.mcommerce.android.model.DugObject

interface BaseUserSessionDataRepository {

    fun fetchSelectedStoreInfo(dugObject: DugObject?): SelectedStoreInfo
    fun fetchSelectedStoreInfo(): SelectedStoreInfo
    val storeId: String
    fun updateSelectedStoreInPrefs(storeId: String, postalCode: String, brand: String, address: String)
}
