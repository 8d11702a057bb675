/*
 * Sends due remote-log batches and then reports whether any are still waiting. Dependencies come
 * from the registry after it is initialized with the context. While holding the manager's schedule
 * mutex, it first sends batches whose time has passed, then batches allowed by the current
 * charging and network state. After releasing the lock it queries both sets again and returns true
 * only when both are empty or the combined query fails.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.sync.withLock
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.powerManager.PowerManager
import me.lanleza.internal.infra.scheduler.WorkAndroid
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.internal.services.remoteLog.database.DatabaseService

internal class RemoteLogWorker() : WorkAndroid() {

    override suspend fun doWork(): Boolean {
        // Initialization comes before every registry lookup below.
        DependencyRegistry.initialize(context)
        val remoteLogManager = DependencyRegistry.getDependencyInjection().get<RemoteLogManager>()
        val networkManager = DependencyRegistry.getDependencyInjection().get<NetworkManager>()
        val powerManager = DependencyRegistry.getDependencyInjection().get<PowerManager>()
        val databaseService = DependencyRegistry.getDependencyInjection().get<DatabaseService>()

        val mutex = remoteLogManager.getScheduleMutex()
        // The lock keeps this sending pass from overlapping with other code that holds the same
        // schedule mutex.
        mutex.withLock {
            val batchesPassedTime = databaseService.getBatchesPassedTime(System.currentTimeMillis())
            if (batchesPassedTime is Outcome.Success) {
                remoteLogManager.trySendingMessages(batchesPassedTime.value)
            }

            val isCharging = powerManager.isCharging.value
            val isConnectionUnMetered = networkManager.isConnectionMetered().value
            val scheduledBatches = databaseService.getScheduledBatches(isCharging, isConnectionUnMetered)
            if (scheduledBatches is Outcome.Success) {
                // Batches already sent in the time-passed step are skipped by id, so a batch in
                // both sets is sent once. If the first query failed, nothing is filtered out.
                remoteLogManager.trySendingMessages(scheduledBatches.value.filterNot { batch ->
                    batchesPassedTime is Outcome.Success && batchesPassedTime.value.any { it.id == batch.id }
                })
            }
        }

        // Power and network state are read again here, outside the lock, because sending may take
        // time and the state may have changed.
        val isCharging = powerManager.isCharging.value
        val isConnectionUnMetered = networkManager.isConnectionMetered().value
        val rePromise = databaseService.getScheduledBatches(
            isCharging,
            isConnectionUnMetered,
        ) combineOutcomes databaseService.getBatchesPassedTime(System.currentTimeMillis())
        // Work is done only when no batches are left pending
        return when (rePromise) {
            is Outcome.Success -> rePromise.value.first.isEmpty() && rePromise.value.second.isEmpty()
            is Outcome.Failure -> true
        }
    }
}
