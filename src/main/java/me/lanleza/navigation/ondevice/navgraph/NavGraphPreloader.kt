/*
 * Adapts floor preloading to the navigation core. Only the building id of the preload id is used,
 * so every floor of one building asks for the same building's data.
 */
package me.lanleza.navigation.ondevice.navgraph

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.preloading.DataPreloader
import me.lanleza.internal.services.dataManager.preloading.FloorDataPreloaderId
import me.lanleza.navigation.common.diContainer
import me.lanleza.navigation.navgraph.cache.NavigationApi

/**
 * Loads the navigation data of the floor map's building through the navigation core.
 */
internal class NavGraphPreloader : DataPreloader<FloorDataPreloaderId> {

    override val dataTypeDescription: String = "NavGraph"

    /**
     * Resolved from the container on the first preload, so the container must be set up by then.
     */
    private val navigationApi: NavigationApi by lazy { diContainer().get(NavigationApi::class) }

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> {
        return navigationApi.preloadNavigationData(dataId.buildingId)
            .mapFailure<LanlezaError> { it }
    }
}
