package me.lanleza.internal.infra.utils.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps a process running while at least one request wants it: the first enable turns it on, the
 * disable of the last active request turns it off. Requests are handled one at a time on
 * singleThreadedCoroutineScope.
 */
abstract class AbstractActiveProcessManager<Requirements> : ActiveProcessManager<Requirements> {
    protected abstract val singleThreadedCoroutineScope: CoroutineScope

    private val activeRequests = mutableSetOf<String>()

    protected abstract fun onEnabled(requirements: Requirements)

    protected abstract fun onDisabled(requirements: Requirements)

    override fun enable(requestId: String, requirements: Requirements) {
        singleThreadedCoroutineScope.launch {
            val wasIdle = activeRequests.isEmpty()
            if (activeRequests.add(requestId) && wasIdle) {
                onEnabled(requirements)
            }
        }
    }

    override fun disable(requestId: String, requirements: Requirements) {
        singleThreadedCoroutineScope.launch {
            if (activeRequests.remove(requestId) && activeRequests.isEmpty()) {
                onDisabled(requirements)
            }
        }
    }
}
