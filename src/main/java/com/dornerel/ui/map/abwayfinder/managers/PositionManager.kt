/*
 * Declares the positioning contract: observable flows for calibration, position, floor, lock and
 * positioning state, plus suspend calls that start and stop positioning in a building at a given
 * floor with a walk-to-lock threshold.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PositionManager {
    val calibrationProgress: SharedFlow<Double>
    val isCalibrationNeeded: StateFlow<Boolean>
    val currentPosition: StateFlow<AppPosition?>
    val positioningState: StateFlow<PositioningState>
    val positioningFloorOrder: StateFlow<Int?>
    val errors: SharedFlow<AppError>
    var autoCalibrationEnabled: Boolean
    val isPositioningSupported: Boolean
    /**
     * Unless an implementation overrides it, this getter reports IDLE whatever positioningState
     * holds.
     */
    val state: PositioningState get() = PositioningState.IDLE
    val lockState: StateFlow<LockState?>

    suspend fun startPositioning(
        buildingId: String,
        floorOrder: Int,
        walkToLockThreshold: Double,
    ): AppResult<Unit, AppError>

    suspend  fun startPositioningDebug()

    suspend fun stopPositioning(): AppResult<Unit, AppError>

    enum class LockState {
        NOT_ACQUIRED, ACQUIRED, LOCK_LOST
    }

    /**
     * Each state carries the integer the engine uses for it.
     */
    enum class PositioningState(val engineState: Int) {
        IDLE(0), CALIBRATING(1), POSITIONING(2);

        fun isIdle() = this == IDLE
        fun isPositioningActive() = this == POSITIONING

        companion object {
            /**
             * Maps an engine integer to a state by its code; for example, 2 gives POSITIONING, and
             * an unknown code such as 7 falls back to IDLE.
             */
            fun toPositionState(engineState: Int): PositioningState {
                return PositioningState.entries.find {
                    it.engineState == engineState
                } ?: IDLE
            }
        }
    }
}
