package me.lanleza.positioningengine.common

import me.lanleza.internal.infra.di.DependencyInjection

/**
 * Makes the receiver the positioning engine's container. The engine's services (repositories,
 * logs, dispatchers) are the ones the other modules register in it.
 */
internal fun DependencyInjection.initializePositioningEngineDi() {
    setPositioningEngineDi(this)
}
