package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.remoteconfig.SensorManagerConfig

/**
 * Runs the sensors of the positioning sessions; takes each new sensor manager configuration.
 */
internal interface SupportSensorsManager : DiProvidable {
    fun onNewConfig(config: SensorManagerConfig)
}
