package me.lanleza.navigation.common

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationConfigResponse
import me.lanleza.internal.services.dataModel.navigation.NavigationMetadataProvider
import me.lanleza.internal.services.dataModel.navigation.NavigationMetrics
import me.lanleza.navigation.navgraph.cache.NavGraphStorage

/**
 * The realtime SDK's navigation: keeps the navigation settings of the last remote settings and
 * clears the navigation graphs stored on the device (when a storage is registered). It is also
 * the [NavigationMetadataProvider]; no route is counted here, so its metrics stay at zero.
 */
internal class NavigationManagerImpl : NavigationManager {

    private val logger: Logger by lazy { diContainer().get(Logger::class) }

    private val navGraphStorage: NavGraphStorage? get() = diContainer().getOrNull(NavGraphStorage::class)

    @Volatile
    override var configuration: NavigationConfig = NavigationConfigResponse().toNavigationConfig()
        private set

    override val metrics: NavigationMetrics = object : NavigationMetrics {
        override val routeRecalculationCount: Int = 0
        override val maxRouteCalcTimeMillis: Long = 0
        override val avgRouteCalcTimeMillis: Long = 0
        override val routeMaxNumWaypoints: Int = 0
        override val routeWaypointUpdateCount: Int = 0
    }

    override suspend fun clearAllCaches() {
        logger.d(TAG, "clearAllCaches() called")
        navGraphStorage?.deleteAllNavGraphs()
    }

    override suspend fun clearExpiredData(dataExpirationTimeDays: Int) {
        logger.d(TAG, "clearExpiredData() called with: dataExpirationTimeDays = $dataExpirationTimeDays")
        navGraphStorage?.deleteExpiredNavGraphs(dataExpirationTimeDays * MILLIS_PER_DAY)
    }

    override fun onNewConfig(config: NavigationConfig) {
        configuration = config
    }

    private companion object {
        const val TAG = "NavigationManager"
        const val MILLIS_PER_DAY = 24.0 * 60 * 60 * 1000
    }
}
