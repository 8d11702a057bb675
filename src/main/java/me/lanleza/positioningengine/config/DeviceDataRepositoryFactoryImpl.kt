/*
 * Builds a DeviceDataRepositoryImpl on top of a DeviceDataRestImpl, after converting the caller's
 * timeout from seconds to milliseconds. The logger and coroutine context provider are injected
 * once per factory and handed to every repository it creates. The credentials and API provider
 * arguments are accepted but not passed on.
 */
package me.lanleza.positioningengine.config

import java.util.concurrent.TimeUnit

import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.support.device_data.DeviceDataRepository
import me.lanleza.positioningengine.support.device_data.DeviceDataRepositoryImpl
import me.lanleza.positioningengine.support.device_data.DeviceDataRestImpl
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

internal class DeviceDataRepositoryFactoryImpl : DeviceDataRepositoryFactory {
    private val elog = di.inject<ELog>()
    private val contextProvider = di.inject<CoroutineContextProvider>()

    override fun createDeviceDataRepository(
        credentials: PositioningEngineCredentials,
        lanlezaApiProvider: LanlezaApiProvider,
        timeout: Double,
    ): DeviceDataRepository {
        // Seconds times 1000 gives milliseconds as a Double; toLong then truncates, so 2.5 s
        // becomes 2500 ms and 0.0015 s becomes 1 ms.
        val timeoutMillis = timeout * TimeUnit.SECONDS.toMillis(1)
        return DeviceDataRepositoryImpl(
            DeviceDataRestImpl(
                timeoutMillis = timeoutMillis.toLong(),
            ),
            elog = elog.value,
            contextProvider = contextProvider.value,
        )
    }
}
