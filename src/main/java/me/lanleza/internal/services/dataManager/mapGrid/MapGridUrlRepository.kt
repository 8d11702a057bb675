/*
 * Declares the map grid URL lookup; MapGridSource passes allowOutdated true when checking status
 * and false when fetching.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapGridUrlRepository : DiProvidable {
    suspend fun getMapGridUrl(mapGridUrlId: MapGridUrlId, allowOutdated: Boolean): Outcome<MapGridUrl, LanlezaError>
}
