package me.lanleza.internal.offlinestore

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits for the configured timeout, then handles the request on the manager's coroutine context.
internal class DelayedSyncWorker(
    private val controller: SocketEventManager, private val request: EventManager2
) {
    suspend fun run() {
        val config = SocketEventManager.getConfig(controller)
        // The timeout is read before waiting, so a config change during the delay does not affect
        // this request.
        delay(config.getTimeoutMillis())
        // The timeout handler runs on the manager's scope context, not the caller's.
        withContext(SocketEventManager.getScope(controller).getCoroutineContext()) {
            SocketEventManager.onRequestTimeout(controller, request)
        }
    }
}
