/*
 * Wraps the configuration request in a cold flow: nothing is sent until the flow is collected,
 * each collection sends one request and emits its mapped InitModel, and an exception from the
 * request or the mapping ends the flow with that exception.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.model.init.InitModel
import com.raltetia.data.api.RoktInitRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Requests the SDK configuration from the placement service; a failed request fails the flow.
 */
internal class RoktInitRepositoryImpl @Inject constructor(
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val domainMapper: DomainMapper,
    private val datasource: RoktNetworkDataSource,
) : RoktInitRepository {
    override suspend fun init(): Flow<InitModel> = flow {
        // flowOn runs this request and mapping on the IO dispatcher, while the collector keeps its
        // own context for handling the value.
        emit(domainMapper.toInitModel(datasource.init()))
    }.flowOn(ioDispatcher)
}
