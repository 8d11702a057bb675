/*
 * Stores the engine's last position lock and calibration need in two volatile flags, both false at
 * the start. onEngineEvent sets only the flag its event kind names. Other threads may read the
 * flags without locking.
 */
package me.lanleza.internal.services.systemStateManager

import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog

/**
 * Keeps what the engine last reported (position lock, calibration need) and logs each change to
 * [eLog].
 */
internal class SystemStateManagerImpl(
    private val appStateProvider: AppStateProvider,
    private val eLog: ELog,
    private val coroutineContextProvider: CoroutineContextProvider,
) : SystemStateManager {

    @Volatile
    var isPositionLocked: Boolean = false
        private set

    @Volatile
    override var isCalibrationNeeded: Boolean = false
        private set

    /**
     * Every event is logged, even one that repeats the current value, and the other flag is left
     * as it was.
     */
    override fun onEngineEvent(event: EngineEvent) {
        when (event) {
            is EngineEvent.IsPositionLockedChanged -> isPositionLocked = event.isLocked
            is EngineEvent.IsCalibrationNeededChanged -> isCalibrationNeeded = event.isNeeded
        }
        // Since events are data classes, the logged value reads like
        // IsPositionLockedChanged(isLocked=true).
        eLog.d(TAG, "System state changed", mapOf("event" to event.toString()))
    }

    private companion object {
        const val TAG = "SystemStateManager"
    }
}
