/*
 * Stores and sends event tags. sendTag either hands a tag straight to the REST service or, with
 * caching on, saves a record and starts sendStoredTags. init also starts sendStoredTags on each
 * connected value from the network flow. sendStoredTags sends one batch of the current user's
 * space under a mutex, removes each record, and saves a failed one again with one fewer retry. All
 * background work runs in one IO scope, created on first use.
 */
package me.lanleza.ipssdk.realtime.services.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.services.tag.model.EventTag
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagRecord
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest
import me.lanleza.ipssdk.realtime.services.tag.model.TagSendingStatus

/**
 * Sends the app's event tags for the logged-in user. With event tag caching on (remote
 * settings), a tag is first stored in [eventTaggingDatabase], the listener is completed once it
 * is stored, and the stored tags are sent whenever the network is connected; a tag that fails
 * is kept for [MAX_RETRIES] sends. With caching off, a tag is sent at once and the listener gets
 * the server's answer.
 */
internal class EventTaggingManagerImpl(
    private val eventTaggingRestService: EventTaggingRestService,
    private val eventTaggingDatabase: EventTaggingDatabase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val networkManager: NetworkManager,
    private val runtimeDataProvider: CommonRuntimeDataProvider,
    private val remoteConfigManager: RemoteConfigManager,
    private val eLog: ELog,
    private val logger: Logger,
) : EventTaggingManager {

    /**
     * The SupervisorJob keeps one failed launch, such as a throwing save, from cancelling the
     * scope and with it init's network collector.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + coroutineContextProvider.io) }

    /**
     * Serializes sendStoredTags between init's collector and sendTag's launches; without it, two
     * passes could read the same records before either removes them and send them twice.
     */
    private val sendMutex = Mutex()

    @Volatile
    private var isInitialized = false

    /**
     * Starts sending the stored tags each time the network connects; later calls do nothing.
     */
    override fun init() {
        // Later calls return here, so only one network collector is ever started by a sequential
        // caller.
        if (isInitialized) return
        isInitialized = true
        scope.launch {
            networkManager.isConnected().collect { isConnected ->
                if (isConnected) sendStoredTags()
            }
        }
    }

    override fun sendTag(eventTag: EventTag, listener: IPSCompletionListener) {
        val user = try {
            runtimeDataProvider.user
        } catch (e: UninitializedPropertyAccessException) {
            // Without a user there is no space to file the tag under, so it is neither stored nor
            // sent.
            listener.onError(Error("Tagging needs a logged-in user"))
            return
        }
        eLog.i(TAG, "sendTag", mapOf("timestamp" to eventTag.timestamp, "type" to eventTag.type.value))
        if (!remoteConfigManager.realTimeConfig.misc.eventTagsCachingEnabled) {
            // With caching off nothing is stored: the listener gets the service's own result, and
            // a failure is not retried.
            eventTaggingRestService.sendTagDataJava(eventTag.toTagRequest(), user, runtimeDataProvider.userSessionId, listener)
            return
        }
        scope.launch {
            eventTaggingDatabase.saveTag(
                EventTagRecord(tag = eventTag, spaceId = user.space.id, status = TagSendingStatus.NEW, retries = MAX_RETRIES)
            )
            // Completion here means the tag is stored, not that it was delivered.
            listener.onCompleted()
            // Without this, a tag stored while the network stays connected would wait for the
            // collector's next connected value.
            if (networkManager.isConnected().value) sendStoredTags()
        }
    }

    private suspend fun sendStoredTags() = sendMutex.withLock {
        val user = try {
            runtimeDataProvider.user
        } catch (e: UninitializedPropertyAccessException) {
            // With no user the stored records are left untouched for a later pass.
            return@withLock
        }
        val records = when (val outcome = eventTaggingDatabase.getTagsReadyToProcess(BATCH_SIZE)) {
            is Outcome.Success -> outcome.value
            is Outcome.Failure -> {
                logger.e(TAG, "reading the stored tags failed", outcome.value)
                // A read failure skips this pass; the records stay stored until the next trigger.
                return@withLock
            }
        }
        // Records of another space are skipped, not removed, so they wait until a user of that
        // space is logged in.
        records.filter { it.spaceId == user.space.id }.forEach { record ->
            var sendError: IPSError? = null
            eventTaggingRestService.sendTagData(
                record.tag.toTagRequest(), user, runtimeDataProvider.userSessionId,
                object : IPSCompletionListener {
                    override fun onCompleted() = Unit

                    override fun onError(error: IPSError) {
                        sendError = error
                    }
                }
            )
            // Each record is removed whatever the result, and a failed one is saved again below.
            // Starting at 3 retries, failures go 3 → 2 → 1, and the third failure drops the tag,
            // so at most three sends are made.
            eventTaggingDatabase.removeTag(record.tag.timestamp)
            val error = sendError
            if (error != null) {
                logger.w(TAG, "sending the tag of ${record.tag.timestamp} failed: $error")
                if (record.retries > 1) {
                    eventTaggingDatabase.saveTag(record.copy(retries = record.retries - 1))
                }
            }
        }
    }

    /**
     * The request carries no position; that field keeps its null default.
     */
    private fun EventTag.toTagRequest() = TagRequest(timestamp = timestamp, type = type.value)

    private companion object {
        const val TAG = "EventTaggingManager"
        const val MAX_RETRIES = 3
        // The limit passed to getTagsReadyToProcess, so one pass handles at most 50 records and
        // the rest wait for a later trigger.
        const val BATCH_SIZE = 50L
    }
}
