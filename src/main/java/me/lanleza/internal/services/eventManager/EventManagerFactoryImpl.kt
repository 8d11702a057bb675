/*
 * Builds socket-backed EventManager instances by injecting shared services once and passing them,
 * with each call's context and config, into a new SocketEventManager.
 */
package me.lanleza.internal.services.eventManager

import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.offlinestore.SocketEventManager
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.eventManager.model.EventManagerConfig
import me.lanleza.internal.services.eventManager.model.EventManagerContext
import me.lanleza.internal.services.websocket.SocketProvider

internal class EventManagerFactoryImpl(
    private val socketProvider: SocketProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val eLog: ELog,
    private val networkManager: NetworkManager
) : EventManagerFactory {
    /**
     * Each call constructs a new SocketEventManager and caches nothing, so two calls return
     * distinct manager objects.
     */
    override fun create(context: EventManagerContext, config: EventManagerConfig): EventManager =
        SocketEventManager(context, config, socketProvider, eLog, networkManager, coroutineContextProvider)
}
