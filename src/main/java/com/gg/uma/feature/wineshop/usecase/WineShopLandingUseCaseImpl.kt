/*
 * Implements the landing use case, mostly by forwarding each call to the repository. Search-entry
 * data, recent-search counts and per-wine cart entities are read from the repository once, when
 * the method runs. Each result is then wrapped in a flow that emits that snapshot. The no-argument
 * cart count comes from cart preferences instead of the repository.
 */
package com.gg.uma.feature.wineshop.usecase

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.feature.wineshop.WineSearchDataMapper
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepository
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WineShopLandingUseCaseImpl(private val wineShopRepository: WineShopLandingRepository) : WineShopLandingUseCase {

    override suspend fun fetchActiveZone(): DataWrapper<AEMParityResponse> = wineShopRepository.fetchActiveZones()
    /**
     * There is no default here, so the interface's false default applies to callers.
     */
    override suspend fun fetchAEMZone(
        screenName: String,
        zoneNumber: Int,
        priorityZone: Boolean?,
    ): DataWrapper<AEMParityZoneResponse> {
        return wineShopRepository.fetchAEMZone(screenName, zoneNumber, priorityZone)
    }

    override suspend fun fetchSearchEntryPageData(doAddHeaders: Boolean): Flow<Resource<List<BaseUiModel>>> {
        // The read happens before the flow exists, so collecting the flow again replays this list
        // rather than querying again. A null result becomes an empty list.
        val recentList: List<WalledGardenRecentSearchObject> = wineShopRepository.fetchRecentSearchData().orEmpty()
        return  flow {
            // A new mapper is built on each collection, and doAddHeaders is passed through to it.
            val searchEntries = WineSearchDataMapper().getSearchEntryUiData(recentList, doAddHeaders)
            emit(Resource.success(searchEntries))
        }
    }

    override suspend fun isRecentSearchDataExist(searchQuery: String): Flow<Resource<Int>> {
        // Each collection emits this same count wrapped as success, and no error Resource is
        // produced here.
        val count: Int = wineShopRepository.isRecentSearchDataExist(searchQuery)
         return flow {
            emit(Resource.success(count))
        }
    }

    override suspend fun addSearchTerm(searchQuery: String) = wineShopRepository.addSearchTerm(searchQuery)

    override suspend fun updateSearchTerm(searchQuery: String) = wineShopRepository.updateSearchTerm(searchQuery)

    override suspend fun deleteSearchTerm(searchQuery: String) = wineShopRepository.deleteSearchTerm(searchQuery)

    override suspend fun fetchWineCartCount(wineId: String): Flow<WineCartCountEntity?> {
        // The entity may be null, and a null is emitted as it is.
        val wineCartCountEntity = wineShopRepository.fetchWineCartCount(wineId)
        return flow {
            emit(wineCartCountEntity)
        }
    }

    /**
     * Bypasses the repository and reads the app context from the Settings singleton on each call.
     */
    override suspend fun fetchWineCartCount(): Int? = CartPreferences(Settings.GetSingltone().appContext).wineCartCount

    override suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity) {
        wineShopRepository.updateWineCartCountEntity(wineCartCountEntity)
    }

    override suspend fun deleteAllWineProduct() {
        wineShopRepository.deleteAllWineProduct()
    }
}
