package me.lanleza.positioningengine.support.device_data

import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog

/**
 * The device data repository over [rest], logging to [elog] and working on [contextProvider].
 */
internal class DeviceDataRepositoryImpl(
    private val rest: DeviceDataRestImpl,
    private val elog: ELog,
    private val contextProvider: CoroutineContextProvider,
) : DeviceDataRepository
