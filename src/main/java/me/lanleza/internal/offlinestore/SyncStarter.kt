/*
 * Launches ObstaclesLoader.sync in the given scope and returns its Job so callers can cancel or
 * join it.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyncStarter(
    private val scope: CoroutineScope,
    private val syncManager: ObstaclesLoader,
) {
    fun start(): Job {
        return scope.launch {
            syncManager.sync()
        }
    }
}
