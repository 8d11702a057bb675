/*
 * Fetches a nav graph from a path, giving either the graph or a navigation error.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraph

internal interface NavGraphRemoteSource : DiProvidable {
    suspend fun fetchNavGraph(path: String): Outcome<NavGraph, NavigationError>
}
