package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitor
import me.lanleza.internal.services.sensorsManager.SystemSensorManager

/**
 * Its providers read the sensors of [systemSensorManager] and follow [foregroundServiceMonitor].
 */
internal class SensorsDataProviderFactoryImpl(
    private val foregroundServiceMonitor: ForegroundServiceMonitor,
    private val systemSensorManager: SystemSensorManager,
) : SensorsDataProviderFactory
