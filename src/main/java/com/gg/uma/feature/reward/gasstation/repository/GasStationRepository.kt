/*
 * Declares a suspend contract for fetching gas stations by location, page size and radius as a
 * Resource, and for saving and reading a local copy of them.
 */
package com.gg.uma.feature.reward.gasstation.repository

import com.gg.uma.base.repository.BaseUserSessionDataRepository
import com.gg.uma.common.Resource
import com.gg.uma.room.gasstation.GasStation

interface GasStationRepository : BaseUserSessionDataRepository {

    /**
     * All four parameters are strings, and any of them may be null.
     */
    suspend fun fetchGasStations(
        longitude: String?,
        latitude: String?,
        pageSize: String?,
        radius: String?
    ): Resource<List<GasStation?>>

    suspend fun saveGasStationListIntoDb(gasStationList: List<GasStation?>?)

    /**
     * Get the gas station list from DB
     */
    suspend fun fetchGasStationsCached(): List<GasStation>
}
