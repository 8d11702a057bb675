/*
 * Fetches a building's floor transitions over HTTP. It requests the URL as a string through the
 * base class and parses the body as JSON into a response object, which it then converts to the
 * domain type.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.rest.BaseRest

internal class FloorTransitionsRestImpl : BaseRest(TAG), FloorTransitionsRest {

    override suspend fun fetchFloorTransitions(buildingId: BuildingId): Outcome<FloorTransitions, LanlezaError> {
        // For building id "b1" the URL is the configured API base followed by
        // /v3/buildings/b1/transitions.
        val url = lanlezaApiProvider.lanlezaApi.apiUrl + "/v3/buildings/${buildingId.value}/transitions"
        return getStringData(url) {
            parseAsJson<FloorTransitionsResponse>(it).toFloorTransitions()
        }
    }

    private companion object {
        const val TAG = "FloorTransitionsRest"
    }
}
