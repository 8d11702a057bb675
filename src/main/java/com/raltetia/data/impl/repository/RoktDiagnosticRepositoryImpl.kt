package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sends diagnostics to the placement service, in the given session or else the current one. A
 * diagnostic that cannot be sent is dropped: reporting must not fail the caller.
 */
internal class RoktDiagnosticRepositoryImpl @Inject constructor(
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
) : RoktDiagnosticRepository {
    override suspend fun postDiagnostics(
        type: DiagnosticErrorTypeModel,
        message: String,
        severity: SeverityModel,
        sessionId: String?,
    ) {
        withContext(ioDispatcher) {
            runCatching {
                datasource.postDiagnostics(
                    domainMapper.toDiagnosticRequest(type, message, severity),
                    sessionId ?: sessionStore.getValidSession(),
                )
            }
        }
    }
}
