/*
 * Turns an event into a request through the domain mapper and hands the send to the application
 * scope on the IO dispatcher, returning before the request completes; a failed send becomes an
 * ERROR diagnostic tied to the event's own session.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the placement's signal events in the application scope, so they go out even when the
 * screen that raised them is gone; an event that cannot be sent is reported as a diagnostic.
 */
@Suppress("UnusedPrivateProperty")
internal class RoktEventRepositoryImpl @Inject constructor(
    private val applicationScope: CoroutineScope,
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
) : RoktEventRepository {
    override suspend fun postEvent(
        eventType: EventTypeModel,
        sessionId: String,
        pageInstanceGuid: String,
        token: String,
        timeStamp: Long?,
    ) {
        // The request is built in the caller's coroutine before the launch, so an exception from
        // the mapper reaches the caller rather than the diagnostic path.
        val request = domainMapper.toEventRequest(eventType, sessionId, pageInstanceGuid, token, timeStamp)
        // launch returns at once, so postEvent does not wait for the network call, and cancelling
        // the caller does not cancel the send, since the launched job belongs to the application
        // scope.
        applicationScope.launch(ioDispatcher) {
            // Each request goes out as a one-element list; onFailure runs inside the same launched
            // coroutine and passes the failed event's sessionId.
            runCatching { datasource.postEvents(listOf(request), sessionId) }
                .onFailure { diagnosticRepository.postDiagnostics(DiagnosticErrorTypeModel.ERROR, it.stackTraceToString(), sessionId = sessionId) }
        }
    }
}
