/*
 * Handles sensor session callbacks: a session start is only logged, while an error is logged and
 * then stops the positioning engine.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider

internal class OnSessionStateChangedListener : SensorsDataProvider.SessionStartListener {

    override fun onError(error: SensorManagerError) {
        CoreLogic.logger.e(CoreLogic.TAG, "onError() called with: error = [$error]")
        // launch returns at once, so the suspending stop never blocks this callback.
        CoreLogic.scope.launch { CoreLogic.stopPositioningOnSessionError(error) }
    }

    override fun onSessionStart() {
        CoreLogic.logger.d(CoreLogic.TAG, "onSessionStart() called")
    }
}
