package me.lanleza.navigation.common

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Navigation for the realtime SDK: routes and the data they are computed from.
 */
internal interface NavigationManager : DiProvidable {
    /**
     * Clears the cached navigation data.
     */
    suspend fun clearAllCaches()
}
