/*
 * Stops the held engine with an error reason built from the sensor error's message, or logs when
 * that call yields null, as it does when no engine is held.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.positioningengine.common.EngineStopReason

internal suspend fun CoreLogic.stopPositioningOnSessionError(error: SensorManagerError) {
    engineHolder.engine.value?.stop(
        EngineStopReason.Error(
            Exception(error.message)
        )
    ) ?: logger.e(TAG, "onError: no session")
}
