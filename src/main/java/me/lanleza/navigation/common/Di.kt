package me.lanleza.navigation.common

import me.lanleza.internal.infra.di.DependencyInjection

/**
 * The navigation module's view of the SDK container, set by initializeNavigationDi.
 */
private var container: DependencyInjection? = null

internal val di: DependencyInjection
    get() = di()

internal fun di(): DependencyInjection =
    container ?: throw IllegalStateException("The navigation dependencies are not initialized")

internal fun diContainer(): DependencyInjection = di()

internal fun setNavigationDi(dependencyInjection: DependencyInjection) {
    container = dependencyInjection
}
