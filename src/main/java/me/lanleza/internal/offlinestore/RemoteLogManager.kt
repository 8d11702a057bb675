/*
 * Sends stored log batches to their URLs and schedules a background worker for batches that fail.
 * trySendingMessages handles each batch in order through sendBatch. sendBatch reads the batch's
 * messages from the database service and posts them as one JSON body. It then either deletes the
 * batch or saves its lowered retry count. Each failed batch schedules RemoteLogWorker under a tag
 * built from its network and charger needs. The two mutexes are exposed to callers, and nothing in
 * this class locks them.
 */
package me.lanleza.internal.offlinestore

import kotlinx.coroutines.sync.Mutex
import me.lanleza.internal.infra.rest.HttpContent
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.scheduler.ExistingWorkPolicy
import me.lanleza.internal.infra.scheduler.ScheduleOptions
import me.lanleza.internal.infra.scheduler.Scheduler
import me.lanleza.internal.infra.scheduler.WorkTag
import me.lanleza.internal.infra.scheduler.asWorkTag
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.remoteLog.database.DatabaseService
import me.lanleza.internal.services.remoteLog.utils.deserializeMessageData
import me.lanleza.internal.services.remoteLog.utils.nestedPrimitiveListToJsonElement
import unnamed.RemoteLoggerFactory

internal class RemoteLogManager : DiProvidable {

    private val databaseLazy = di.inject(DatabaseService::class)
    private val databaseService get() = databaseLazy.value

    private val restLazy = di.inject(RestService::class)
    private val schedulerLazy = di.inject(Scheduler::class)

    val sendMutex = Mutex()
    val scheduleMutex = Mutex()

    /**
     * REPLACE under one fixed tag means each call replaces any pending failsafe job. The flags sit
     * in the same positions as allowMeteredNetworks and requireCharger below.
     */
    fun scheduleFailsafeTask() {
        schedulerLazy.value.schedule(
            "logging_failsafe_task".asWorkTag,
            RemoteLogWorker::class.java,
            ScheduleOptions(
                false,
                true,
                ExistingWorkPolicy.REPLACE
            )
        )
    }

    /**
     * Returns the ids of the batches that sent, in input order. An empty list returns empty and
     * schedules nothing.
     */
    suspend fun trySendingMessages(batches: List<BatchConfig>): List<BatchId> {
        RemoteLoggerFactory.logger?.d("RemoteLogManager", "trySendingMessages() called with batches $batches")
        val sentBatches = mutableListOf<BatchId>()
        batches.forEach { batch ->
            val success = sendBatch(batch)

            if (success)
                sentBatches.add(batch.id)
            else {
                // KEEP_EXISTING_AND_DO_NOTHING leaves one pending job for batches with the same
                // needs. For example, two failing batches that need a charger on unmetered
                // networks share the tag noMeteredyesCharger.
                val options = ScheduleOptions(
                    batch.allowMeteredNetworks,
                    batch.requireCharger,
                    ExistingWorkPolicy.KEEP_EXISTING_AND_DO_NOTHING
                )
                val tag = createWorkTag(batch.requireCharger, batch.allowMeteredNetworks)
                RemoteLoggerFactory.logger?.d("RemoteLogManager", "scheduling with tag - $tag")
                schedulerLazy.value.schedule(tag, RemoteLogWorker::class.java, options)
            }
        }

        RemoteLoggerFactory.logger?.d("RemoteLogManager", "trySendingMessages() ending after sending ${sentBatches.size} batches: $batches")
        return sentBatches
    }

    /**
     * A failed database read is treated like an empty batch: the batch is deleted and true is
     * returned.
     */
    private suspend fun sendBatch(batch: BatchConfig): Boolean {
        val messages = when (val outcome = databaseService.getMessages(batch.id)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> null
        }
        if (messages.isNullOrEmpty()) {
            databaseService.removeBatch(batch.id)
            return true
        }

        val jsonString = messages.map { deserializeMessageData(it.data) }
            .nestedPrimitiveListToJsonElement()
            .serializeToJsonString()
        val response = restLazy.value.post {
            setContentType(HttpContent.CONTENT_APPLICATION_JSON)
            url(batch.url)
            body(HttpRequestBody.String(jsonString))
            setShouldReportRequest(false)
        }

        val success = response.isSuccess
        // Retries drop on every attempt, including successes. With retries at 1, a failed post
        // leaves 0, so the batch is deleted, yet false is still returned and a worker is
        // scheduled.
        batch.retries--

        if (success) {
            RemoteLoggerFactory.logger?.d("RemoteLogManager", "batch sent successfully (${batch.id})")
            databaseService.removeBatch(batch.id)
        } else if (batch.retries <= 0) {
            RemoteLoggerFactory.logger?.d("RemoteLogManager", "no more retries (${batch.id})")
            databaseService.removeBatch(batch.id)
        } else {
            RemoteLoggerFactory.logger?.d("RemoteLogManager", "retries left - ${batch.retries} (${batch.id})")
            databaseService.upsertBatch(batch)
        }

        return success
    }

    companion object {
        /**
         * The metered part comes first, then the charger part. For example, allowMetered=true with
         * requireCharger=false gives yesMeterednoCharger.
         */
        fun createWorkTag(requireCharger: Boolean, allowMetered: Boolean): WorkTag {
            return buildString {
                append(if (allowMetered) "yesMetered" else "noMetered")
                append(if (requireCharger) "yesCharger" else "noCharger")
            }.asWorkTag
        }
    }
}
