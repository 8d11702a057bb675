/*
 * Implements SensorFreezeMonitor and is built from a coroutine context provider, a logger and a
 * time provider, each kept as a private field.
 */
package me.lanleza.internal.services.sensorsManager

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider

internal class SensorFreezeMonitorImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val logger: Logger,
    private val timeProvider: TimeProvider,
) : SensorFreezeMonitor
