package me.lanleza.navigation.common

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.navigation.navgraph.cache.DefaultTurnByTurnConfigProvider
import me.lanleza.navigation.navgraph.cache.NavigationApi
import me.lanleza.navigation.navgraph.cache.NavigationCore
import me.lanleza.navigation.navgraph.cache.NavigationEngine
import me.lanleza.navigation.navgraph.cache.TurnByTurnConfigProvider
import me.lanleza.navigation.navgraph.cache.TurnCalculator
import me.lanleza.navigation.navgraph.cache.TurnsCalculator
import me.lanleza.navigation.ondevice.OnDeviceNavigationEngine

/**
 * Makes the receiver the navigation module's container and registers the navigation services.
 * NavigationBridge, which loads a building's navigation data, is registered with the data
 * services.
 */
internal fun DependencyInjection.initializeNavigationDi() {
    setNavigationDi(this)
    registerSingleton(NavigationEngine::class) { OnDeviceNavigationEngine() }
    registerSingleton(NavigationApi::class) { NavigationCore() }
    registerSingleton(TurnByTurnConfigProvider::class) { DefaultTurnByTurnConfigProvider() }
    registerSingleton(TurnCalculator::class) { TurnsCalculator() }
}
