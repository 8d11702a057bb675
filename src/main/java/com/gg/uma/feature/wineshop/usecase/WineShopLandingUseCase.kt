/*
 * Declares the wine shop landing operations: loading content zones, managing recent search terms,
 * and reading or changing wine cart counts. Search data and per-wine cart data come back as Flows.
 */
package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

interface WineShopLandingUseCase {
    suspend fun fetchActiveZone(): DataWrapper<AEMParityResponse>
    /**
     * Callers that omit priorityZone pass false, though null can still be passed explicitly.
     */
    suspend fun fetchAEMZone(
        screenName: String,
        zoneNumber: Int,
        priorityZone: Boolean? = false,
    ):
        DataWrapper<AEMParityZoneResponse>

    suspend fun fetchSearchEntryPageData(doAddHeaders: Boolean = true): Flow<Resource<List<BaseUiModel>>>

    suspend fun isRecentSearchDataExist(searchQuery: String): Flow<Resource<Int>>

    suspend fun addSearchTerm(searchQuery: String)

    suspend fun updateSearchTerm(searchQuery: String)

    suspend fun deleteSearchTerm(searchQuery: String)

    /**
     * This overload takes a wine id and yields an entity or null, while the no-argument overload
     * returns a single nullable total.
     */
    suspend fun fetchWineCartCount(wineId: String): Flow<WineCartCountEntity?>

    suspend fun fetchWineCartCount(): Int?

    suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity)

    suspend fun deleteAllWineProduct()
}
