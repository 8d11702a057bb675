package me.lanleza.internal.offlinestore

import kotlinx.coroutines.delay
import me.lanleza.internal.services.eventManager.model.EventError

internal class TimeoutDelayTask(
    private val owner: SocketEventManager
) {
    /**
     * Cancelling the caller during the delay skips the timeout failure.
     */
    suspend fun awaitTimeout() {
        delay(
            owner.config.timeoutMillis
        )
        owner.failRequest(
            EventError.Timeout()
        )
    }
}
