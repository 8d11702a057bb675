/*
 * Declares the wine shop landing data contract. Its suspend calls fetch AEM zone content and the
 * active zones, each wrapped in a DataWrapper. They also keep a list of recent search terms and
 * track cart counts for each wine.
 */
package com.gg.uma.feature.wineshop.repository

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper

interface WineShopLandingRepository {

    /**
     * priorityZone defaults to false here, and overrides keep that default, so a call that omits
     * it through either type sends false.
     */
    suspend fun fetchAEMZone(screenName: String, zoneNumber: Int, priorityZone: Boolean? = false): DataWrapper<AEMParityZoneResponse>

    suspend fun fetchActiveZones(): DataWrapper<AEMParityResponse>

    suspend fun fetchRecentSearchData(): List<WalledGardenRecentSearchObject>?

    suspend fun addSearchTerm(searchQuery: String)

    suspend fun isRecentSearchDataExist(searchQuery: String): Int

    suspend fun deleteSearchTerm(searchQuery: String)

    suspend fun updateSearchTerm(searchQuery: String)

    suspend fun fetchWineCartCount(): Int

    suspend fun fetchWineCartCount(wineId: String): WineCartCountEntity?

    suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity)

    suspend fun deleteAllWineProduct()
}
