/*
 * Deduplicates visibility reports by instanceGuid in an in-memory set and turns the first visible
 * report for each guid into a SignalImpression event through the event repository.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sends one impression per creative: the first time its component becomes visible.
 */
internal class RoktSignalViewedRepositoryImpl @Inject constructor(
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository,
) : RoktSignalViewedRepository {
    /**
     * Lives as long as this repository instance; a guid is never removed once added, so a creative
     * sends at most one impression through this instance.
     */
    private val viewedInstanceGuids = mutableSetOf<String>()

    override suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        instanceGuid: String,
        token: String,
        pageInstanceGuid: String,
    ) {
        // add returns false for a guid already in the set, so hidden reports and repeated visible
        // reports return early; the guid is recorded before the event is posted.
        if (!visible || !viewedInstanceGuids.add(instanceGuid)) return
        withContext(ioDispatcher) {
            eventRepository.postEvent(
                eventType = EventTypeModel.SignalImpression,
                sessionId = sessionId,
                pageInstanceGuid = instanceGuid,
                token = token,
            )
        }
    }
}
