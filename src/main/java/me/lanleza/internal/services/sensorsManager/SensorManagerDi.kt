/*
 * Builds the sensor-issue services as singletons in the shared DI container, each through a
 * factory that resolves its own dependencies from that same container. The freeze monitor and the
 * ELog sender are built from the core services Logger, TimeProvider, CoroutineContextProvider and
 * ELog, which must already be registered when these factories run. The issues monitor then
 * combines the two, so it is built on top of the other registrations here.
 */
package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSender
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSenderImpl
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesMonitor
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesMonitorImpl

internal fun initializeSensorsManagerDi() {
    getDi().registerSingleton<SensorFreezeMonitor>(null) {
        SensorFreezeMonitorImpl(
            getDi().get<CoroutineContextProvider>(),
            getDi().get<Logger>(),
            getDi().get<TimeProvider>()
        )
    }

    getDi().registerSingleton<SensorIssuesELogSender>(null) {
        SensorIssuesELogSenderImpl(getDi().get<ELog>(), getDi().get<TimeProvider>())
    }

    // The sender and freeze monitor are fetched from the container rather than constructed here,
    // so the issues monitor gets the instances registered above.
    getDi().registerSingleton<SensorIssuesMonitor>(null) {
        SensorIssuesMonitorImpl(
            getDi().get<Logger>(),
            getDi().get<SensorIssuesELogSender>(),
            getDi().get<SensorFreezeMonitor>()
        )
    }
}
