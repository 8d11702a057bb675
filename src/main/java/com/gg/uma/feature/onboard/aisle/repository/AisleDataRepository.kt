package com.gg.uma.feature.onboard.aisle.repository

import com.gg.uma.common.Resource
import com.gg.uma.room.aisle.AisleDataEntity

/**
 * This Repository to define aisle repository methods
 */
interface AisleDataRepository {

    /**
     * This suspend method to get aisle data information from cache
     */
    suspend fun getUserAisleData(): List<AisleDataEntity>

    /**
     * This suspend method to update/save aisle data information in cache
     */
    suspend fun updateUserAisleData(list: List<AisleDataEntity>): Resource<Boolean>
}
