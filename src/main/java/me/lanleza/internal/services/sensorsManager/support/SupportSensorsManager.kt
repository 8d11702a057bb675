package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.remoteconfig.SensorManagerConfig

/**
 * Runs the sensors of the positioning sessions; takes each new sensor manager configuration.
 */
internal interface SupportSensorsManager : DiProvidable, SensorsManagerMetadataProvider {
    fun onNewConfig(config: SensorManagerConfig)
}
