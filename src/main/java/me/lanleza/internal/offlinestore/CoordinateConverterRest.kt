/*
 * Fetches a building's per-floor coordinate-conversion data over REST and packs it into one
 * building-level object, acting as the converter data source on top of the shared REST repository
 * base.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.FloorConverterResponse
import me.lanleza.internal.infra.serializerJson.parseAsJson

internal class CoordinateConverterRest: BaseRestRepository("CoordinateConverterRest"),
    BuildingConverterDataSource{

    /**
     * The building id goes into the v4 floors endpoint path, the body is parsed as a JSON list,
     * each floor is converted in list order, and the id is stored as its raw value.
     */
    override suspend fun fetchConverterData(id: BuildingId) = getBinary(
            "${apiProvider.lanlezaApi.apiUrl}/v4/buildings/${id.value}/floors/coordinates-conversion"
        ) { response ->
            response.parseAsJson<List<FloorConverterResponse>>().map { floorResponse ->
                floorResponse.toFloorConverterData()
            }.let { floors ->
                BuildingCoordinateConverterData(
                buildingId = id.value,
                floorCoordinatesConverters = floors)
            }
        }

}
