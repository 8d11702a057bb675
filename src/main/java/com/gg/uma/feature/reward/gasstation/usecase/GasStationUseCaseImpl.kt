/*
 * Fetches gas stations from the repository, saves a successful list to the database, then drops
 * null entries, sorts by distance and maps the rest to UI models. Any other response is passed on
 * as an error.
 */
package com.gg.uma.feature.reward.gasstation.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.reward.gasstation.datamapper.GasStationDataMapper
import com.gg.uma.feature.reward.gasstation.repository.GasStationRepository
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel

class GasStationUseCaseImpl(private val gasStationRepository: GasStationRepository,
                            private val gasStationDataMapper: GasStationDataMapper
): GasStationUseCase {

    override suspend fun fetchGasStations(longitude: String, latitude: String, pageSize: String, radius: String): Resource<out List<GasStationUiModel>>? {
        val response = gasStationRepository.fetchGasStations(longitude, latitude, pageSize, radius)
        // Both a success status and non-null data are needed; a success with null data goes to the
        // error branch.
        if(response.status == Status.SUCCESS && response.data != null) {
            gasStationRepository.saveGasStationListIntoDb(response.data)
            // The raw list, null entries included, is saved before filtering; entries at distances
            // 5 and 2 plus a null entry map in the order 2, 5.
            return  Resource.success(gasStationDataMapper.convertGasStationResponseToUiModel(response.data.filterNotNull().sortedBy { it.distance }))
        } else {
            // Message, error code and throwable come straight from the repository response, with
            // no data.
            return Resource.error(response.message, response.errorCode, null, response.throwable)
        }
    }

    override fun getDashboardSelectedStore(): SelectedStoreInfo? {
       return gasStationRepository.fetchSelectedStoreInfo()
    }
}
