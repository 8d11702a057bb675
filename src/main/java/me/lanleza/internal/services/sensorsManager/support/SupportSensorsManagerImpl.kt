package me.lanleza.internal.services.sensorsManager.support

import me.lanleza.ipssdk.base.remoteconfig.SensorManagerConfig

/**
 * Runs the sessions' sensors through the providers of [sensorsDataProviderFactory] with the last
 * configuration it was given.
 */
internal class SupportSensorsManagerImpl(
    private val sensorsDataProviderFactory: SensorsDataProviderFactory,
) : SupportSensorsManager {

    @Volatile
    var config: SensorManagerConfig = SensorManagerConfig()
        private set

    override fun onNewConfig(config: SensorManagerConfig) {
        this.config = config
    }
}
