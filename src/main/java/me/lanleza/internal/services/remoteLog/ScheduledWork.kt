/*
 * Sends stored remote-log batches from a background work run and tells the scheduler whether work
 * remains. doWork sets up dependency injection first. Under the log manager's sendMutex it reads
 * the overdue batches and the batches allowed by the current charging and metered-network state,
 * then passes both to trySendingMessages. After the lock it reads both lists again to compute its
 * Boolean result.
 */
package me.lanleza.internal.services.remoteLog

import kotlinx.coroutines.sync.withLock
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.powerManager.PowerManager
import me.lanleza.internal.infra.scheduler.WorkAndroid
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.internal.services.remoteLog.database.DatabaseService
import me.lanleza.internal.services.remoteLog.di.di
import me.lanleza.internal.services.remoteLog.di.initializeDi

class ScheduledWork : WorkAndroid() {

    override suspend fun doWork(): Boolean {
        // The di.get lookups below depend on initializeDi having run first.
        initializeDi(context)
        val remoteLogManager = di.get<RemoteLogManager>()
        val networkManager = di.get<NetworkManager>()
        val powerManager = di.get<PowerManager>()
        val databaseService = di.get<DatabaseService>()
        // Holding sendMutex means this read-and-send block never overlaps other code that locks
        // the same mutex.
        remoteLogManager.sendMutex.withLock {
            val passedTimeBatches = databaseService.getBatchesPassedTime(System.currentTimeMillis())
            val isCharging = powerManager.isCharging.value
            val isConnectionMetered = networkManager.isConnectionMetered().value
            val scheduledBatches = databaseService.getScheduledBatches(isCharging, isConnectionMetered)
            if (passedTimeBatches is Outcome.Success) remoteLogManager.trySendingMessages(passedTimeBatches.value)
            // Batches already sent as overdue are left out. For example, overdue ids {1, 2} and
            // scheduled ids {2, 3} send only batch 3 here. If the overdue read failed, every
            // scheduled batch is sent.
            if (scheduledBatches is Outcome.Success) remoteLogManager.trySendingMessages(
                if (passedTimeBatches is Outcome.Success) scheduledBatches.value.filterNot { batch -> passedTimeBatches.value.any { it.id == batch.id } }
                else scheduledBatches.value
            )
        }
        // Charging and network state are read again so the final check reflects conditions after
        // sending.
        val isCharging = powerManager.isCharging.value
        val isConnectionMetered = networkManager.isConnectionMetered().value
        // Work is finished when no batches remain pending, or when the lookup failed
        return combineOutcomes(
            databaseService.getScheduledBatches(isCharging, isConnectionMetered),
            databaseService.getBatchesPassedTime(System.currentTimeMillis())
        ).let {
            when (it) {
                is Outcome.Success -> it.value.first.isEmpty() && it.value.second.isEmpty()
                is Outcome.Failure -> true
            }
        }
    }
}
