package com.raltetia.data.impl.repository

import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The binding of RoktSignalTimeOnSiteRepository in the data component. The interface declares no
 * member yet, so this holds the scope, dispatcher, event repository, lifecycle observer and
 * configuration the component hands it, for the signal to be sent from.
 */
@Suppress("UnusedPrivateProperty")
internal class RoktSignalTimeOnSiteRepositoryImpl @Inject constructor(
    private val applicationScope: CoroutineScope,
    @param:RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository,
    private val roktLifeCycleObserver: RoktLifeCycleObserver,
    private val roktSdkConfig: RoktSdkConfig,
) : RoktSignalTimeOnSiteRepository
