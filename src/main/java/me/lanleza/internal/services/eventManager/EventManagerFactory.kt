/*
 * Declares a DI-providable factory that builds an EventManager from a context and a configuration.
 */
package me.lanleza.internal.services.eventManager

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.eventManager.model.EventManagerConfig
import me.lanleza.internal.services.eventManager.model.EventManagerContext

internal interface EventManagerFactory : DiProvidable {
    fun create(context: EventManagerContext, config: EventManagerConfig): EventManager
}
