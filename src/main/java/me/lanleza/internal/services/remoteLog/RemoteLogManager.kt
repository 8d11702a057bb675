/*
 * Sends stored batches of remote log messages to each batch's URL, and schedules background work
 * for batches that could not be sent. trySendingMessages takes each batch config in turn and
 * passes it to trySendingBatch. That method reads the batch's messages from the database, posts
 * them as one JSON body, and then deletes the batch or saves it with one retry fewer. When a send
 * fails, a ScheduledWork job is scheduled under a tag built from the batch's network and charger
 * needs, so batches with the same needs share one pending job.
 */
package me.lanleza.internal.services.remoteLog

import kotlinx.coroutines.sync.Mutex
import me.lanleza.internal.infra.rest.HttpContent
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.scheduler.ExistingWorkPolicy
import me.lanleza.internal.infra.scheduler.ScheduleOptions
import me.lanleza.internal.infra.scheduler.Scheduler
import me.lanleza.internal.infra.scheduler.asWorkTag
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.remoteLog.database.DatabaseService
import me.lanleza.internal.services.remoteLog.di.di
import me.lanleza.internal.services.remoteLog.models.BatchConfig
import me.lanleza.internal.services.remoteLog.models.BatchId
import me.lanleza.internal.services.remoteLog.utils.deserializeMessageData
import me.lanleza.internal.services.remoteLog.utils.nestedPrimitiveListToJsonElement
import unnamed.RemoteLoggerFactory

internal class RemoteLogManager : DiProvidable {

    private val databaseService: DatabaseService by di.inject(DatabaseService::class)
    private val restService: RestService by di.inject(RestService::class)
    private val scheduler: Scheduler by di.inject(Scheduler::class)
    val insertMutex = Mutex()
    val sendMutex = Mutex()
    /**
     * The logger is read from the factory on every access, so debug logging turns on or off as the
     * factory's logger changes; while it is null, no debug lines are written.
     */
    private val logger: Logger? get() = RemoteLoggerFactory.logger

    /**
     * The failsafe job runs only on unmetered networks while charging. REPLACE makes each call
     * supersede any pending job with the same tag.
     */
    internal fun scheduleFailsafeTask() {
        val options = ScheduleOptions(
            allowMeteredNetworks = false,
            requireCharger = true,
            existingWorkPolicy = ExistingWorkPolicy.REPLACE
        )
        scheduler.schedule(
            tag = FAILSAFE_TASK_TAG.asWorkTag,
            clazz = ScheduledWork::class.java,
            options = options
        )
    }

    /**
     * Returns the ids of batches counted as handled, including empty or unreadable batches that
     * were deleted. A batch whose send failed is left out even if it was deleted because it had no
     * retries left.
     */
    internal suspend fun trySendingMessages(batchConfigs: List<BatchConfig>): List<BatchId> {
        logger?.d(TAG, "trySendingMessages() called with batches $batchConfigs")
        val list = batchConfigs.mapNotNull { batchConfig ->
            val sent = trySendingBatch(batchConfig = batchConfig)
            if (sent) {
                return@mapNotNull batchConfig.id
            } else {
                // KEEP_EXISTING_AND_DO_NOTHING means that repeated failures with the same
                // requirements leave an already pending job as it is instead of resetting it.
                val options = ScheduleOptions(
                    allowMeteredNetworks = batchConfig.allowMeteredNetworks,
                    requireCharger = batchConfig.requireCharger,
                    existingWorkPolicy = ExistingWorkPolicy.KEEP_EXISTING_AND_DO_NOTHING
                )
                val tag = generateWorkTag(
                    allowMeteredNetworks = batchConfig.allowMeteredNetworks,
                    requireCharger = batchConfig.requireCharger
                )
                logger?.d(TAG, "scheduling with tag - $tag")
                scheduler.schedule(
                    tag = tag,
                    clazz = ScheduledWork::class.java,
                    options = options
                )
            }


            return@mapNotNull null
        }

        logger?.d(
            TAG,
            "trySendingMessages() ending after sending ${list.size} batches: $batchConfigs"
        )

        return list
    }

    private suspend fun trySendingBatch(batchConfig: BatchConfig): Boolean {
        // A database failure is treated like an empty batch, because the messages become null.
        val messages = when (val outcome = databaseService.getMessages(batchConfig.id)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> null
        }

        // Empty or unreadable batches are deleted and reported as sent, so they are never retried.
        if (messages.isNullOrEmpty()) {
            databaseService.removeBatch(batchConfig.id)
            return true
        }

        // Each stored message's data is deserialized, and the whole list is turned into one JSON
        // element and serialized into a single string body.
        val data = messages.map { message ->
            message.data.deserializeMessageData()
        }.nestedPrimitiveListToJsonElement().serializeToJsonString()
        val requestResponse = restService.post {
            this.contentType = HttpContent.CONTENT_APPLICATION_JSON
            this.url(batchConfig.url)
            this.body(HttpRequestBody.String(data))
            this.shouldReportRequest = false
        }
        val sent = requestResponse.isSuccess
        // Every attempt uses up one retry, even a successful one, but the count only matters on
        // failure. For example, a failed batch with retries 1 drops to 0 and is deleted, while one
        // with retries 3 drops to 2 and is saved.
        batchConfig.retries -= 1

        if (sent) {
            logger?.d(TAG, "batch sent successfully (${batchConfig.id})")
            databaseService.removeBatch(batchConfig.id)
        } else {
            if (batchConfig.retries <= 0) {
                logger?.d(
                    TAG,
                    "no more retries (${batchConfig.id})"
                )
                databaseService.removeBatch(batchConfig.id)
            } else {
                logger?.d(
                    TAG,
                    "retries left - ${batchConfig.retries} (${batchConfig.id})"
                )
                // The upsert stores the decremented count, so the next attempt sees the reduced
                // number of retries.
                databaseService.upsertBatch(batchConfig)
            }
        }

        return sent
    }

    internal companion object {
        private const val FAILSAFE_TASK_TAG = "logging_failsafe_task"
        /**
         * The tag puts the metered part before the charger part, which is the reverse of the
         * parameter order. For example, requireCharger = true with allowMeteredNetworks = false
         * gives "noMeteredyesCharger".
         */
        fun generateWorkTag(requireCharger: Boolean, allowMeteredNetworks: Boolean) =
            "${
                if (allowMeteredNetworks) {
                    "yesMetered"
                } else {
                    "noMetered"
                }
            }${
                if (requireCharger) {
                    "yesCharger"
                } else {
                    "noCharger"
                }
            }".asWorkTag

        private const val TAG = "RemoteLogManager"
    }
}
