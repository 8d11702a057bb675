/*
 * Internal, suspending source of data looked up by string ids: building data by building id, and
 * map data by building, floor and map id, each returned as an Outcome typed with
 * PositioningEngineError.
 */
package me.lanleza.positioningengine.ondevice.mappingData

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.positioningengine.common.util.PositioningEngineError

internal interface MappingDataProvider : DiProvidable {

    suspend fun getBuildingData(
        buildingId: String
    ): Outcome<MappingData.Building, PositioningEngineError>

    suspend fun getMapData(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MappingData.Map, PositioningEngineError>
}
