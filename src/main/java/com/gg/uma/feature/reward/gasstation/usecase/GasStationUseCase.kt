/*
 * Declares how gas stations are fetched near given coordinates by page size and radius, and how
 * the dashboard's selected store is read.
 */
package com.gg.uma.feature.reward.gasstation.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel

interface GasStationUseCase {
    suspend fun fetchGasStations(longitude: String, latitude: String, pageSize: String, radius: String):
            Resource<out List<GasStationUiModel>>?

    fun getDashboardSelectedStore(): SelectedStoreInfo?
}
