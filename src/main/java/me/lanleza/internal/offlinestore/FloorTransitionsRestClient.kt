/*
 * Fetches a building's floor transitions over REST and turns the JSON response into the
 * FloorTransitions model.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitions
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsResponse

internal class FloorTransitionsRestClient : BaseRestRepository(tag = "FloorTransitionsRest"), FloorTransitionsApi {
    private companion object {
    }

    override suspend fun fetchFloorTransitions(id: BuildingId): Outcome<FloorTransitions, LanlezaError> {
        // The URL is the API base plus /v3/buildings/{id}/transitions. getBinary passes the raw
        // body bytes to the lambda, which parses FloorTransitionsResponse and maps it, and the
        // result comes back as an Outcome.
        return getBinary(
            url = apiProvider.lanlezaApi.apiUrl + "/v3/buildings/${id.value}/transitions",
        ) { data ->
            data.parseAsJson<FloorTransitionsResponse>().toFloorTransitions()
        }
    }
}
