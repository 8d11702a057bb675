/*
 * Applies each emitted remote config to the positioning engine manager, the sensors manager and
 * the sensor issue log sender.
 */
package me.lanleza.ipssdk.realtime.ips

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig

internal class RemoteConfigCollector : FlowCollector<RemoteConfig> {
    override suspend fun emit(value: RemoteConfig) {
        CoreLogic.positioningEngineManager().configure(value.realTime.misc.deviceDataFetchTimeoutSeconds)
        CoreLogic.sensorsManager().onNewConfig(value.common.sensorManager)
        // The seconds value is multiplied by 1000 to get milliseconds; for example, 30 becomes
        // 30000.
        CoreLogic.sensorIssuesELogSender.setELogIntervalMillis((value.common.sensorManager.sensorIssuesELogIntervalSec * TimeUnit.SECONDS.toMillis(1L)).toLong())
    }
}
