/*
 * Declares a DI-providable store for buildings, looked up by ids or listed, inserted and deleted
 * per optional space id. Each operation has a suspend form and a non-suspending form ending in
 * Java.
 */
package me.lanleza.ipssdk.common.services.database

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.models.Building

interface BuildingsDatabaseService : DiProvidable {

    suspend fun getBuildingsWithIds(ids: List<String>): List<Building>
    fun getBuildingsWithIdsJava(ids: List<String>): List<Building>

    suspend fun getAllBuildings(spaceId: String?): List<Building>
    fun getAllBuildingsJava(spaceId: String?): List<Building>

    @Throws(RestException::class)
    suspend fun insertBuildings(buildings: List<Building>, spaceId: String?)
    @Throws(RestException::class)
    fun insertBuildingsJava(buildings: List<Building>, spaceId: String?)

    suspend fun deleteAllBuildings(spaceId: String?)
    fun deleteAllBuildingsJava(spaceId: String?)

    companion object {
        const val SESSION_TYPE_TRACKING = 0
        const val SESSION_TYPE_TAGGING = 1
    }
}
