package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.NavigationData

/**
 * Gathers a building's navigation data (floors, navigation graphs, obstacles) for the engine.
 */
internal interface NavigationBridge : DiProvidable {
    suspend fun loadBuilding(buildingId: String): Outcome<NavigationData, NavigationError>
}
