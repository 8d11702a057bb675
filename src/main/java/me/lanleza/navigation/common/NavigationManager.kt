package me.lanleza.navigation.common

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.internal.services.dataModel.navigation.NavigationMetadataProvider

/**
 * Navigation for the realtime SDK: routes and the data they are computed from. It is also the
 * navigation metadata of the logs.
 */
internal interface NavigationManager : DiProvidable, NavigationMetadataProvider {
    /**
     * Clears the cached navigation data.
     */
    suspend fun clearAllCaches()

    /**
     * Deletes the navigation data older than [dataExpirationTimeDays] days.
     */
    suspend fun clearExpiredData(dataExpirationTimeDays: Int)

    /**
     * Applies the navigation settings that came with new remote settings.
     */
    fun onNewConfig(config: NavigationConfig)
}
