package me.lanleza.positioningengine.common

import me.lanleza.internal.infra.di.DependencyInjection

/**
 * The positioning engine's view of the SDK container, set by initializePositioningEngineDi.
 */
private var container: DependencyInjection? = null

internal val di: DependencyInjection
    @JvmName("di")
    get() = getDi()

internal fun getDi(): DependencyInjection =
    container ?: throw IllegalStateException("The positioning engine dependencies are not initialized")

internal fun setPositioningEngineDi(dependencyInjection: DependencyInjection) {
    container = dependencyInjection
}
