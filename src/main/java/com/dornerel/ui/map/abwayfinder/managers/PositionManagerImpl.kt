/*
 * Wraps the static IPSPositioning API behind PositionManager and mirrors the SDK's state into
 * flows that callers observe. startPositioning registers one listener and then suspends until the
 * SDK's completion callback. stopPositioning suspends the same way and clears the floor and the
 * position. Between those calls the inner listener writes the engine state, the position, lock
 * transitions, calibration progress and the floor into the shared flows. When the engine reports
 * idle, the listener clears the position, resets the lock and removes itself, so the next start
 * registers a fresh listener. startPositioningDebug installs a scripted walk on IPSDebugging.
 */
package com.dornerel.ui.map.abwayfinder.managers

import android.util.Log

import com.dornerel.ui.map.abwayfinder.managers.PositionManager.LockState
import com.dornerel.ui.map.abwayfinder.managers.PositionManager.PositioningState
import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.toAppPosition
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.dornerel.ui.map.abwayfinder.utils.EventFlow
import com.dornerel.ui.map.abwayfinder.utils.logDebug
import com.dornerel.ui.map.abwayfinder.utils.toAppError

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.listeners.IPSPositioningListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSFloor
import me.lanleza.ipssdk.api.models.IPSPosition
import me.lanleza.ipssdk.api.models.IPSPositioningDebuggingWalkBuilder
import me.lanleza.ipssdk.ips.IPSCore
import me.lanleza.ipssdk.ips.IPSDebugging
import me.lanleza.ipssdk.ips.IPSPositioning

class PositionManagerImpl : PositionManager {

    /**
     * Holds the single registered listener, or null while unsubscribed; it is set by
     * subscribeForPositioningUpdates and cleared once the engine turns idle.
     */
    private var positioningListener: PositioningListener? = null

    companion object {
        val TAG: String = PositionManager::class.java.simpleName
        /**
         * Passed to acquireLockAt for the first debug coordinate.
         */
        const val DURATION_IN_MILLIS_TO_ACQUIRE_LOCK = 2000L
        /**
         * startPositioningDebug returns without installing a walk when the list holds fewer
         * entries than this.
         */
        const val WALK_TO_LOCK_COORDINATE_LIST_SIZE = 8
    }

    override val isCalibrationNeeded = MutableStateFlow(false)
    override val positioningState = MutableStateFlow(PositioningState.IDLE)
    override val currentPosition = MutableStateFlow<AppPosition?>(null)

    override val positioningFloorOrder = MutableStateFlow<Int?>(null)
    override val errors = EventFlow<AppError>()
    override val calibrationProgress = EventFlow<Double>(5)
    override val lockState = MutableStateFlow(LockState.NOT_ACQUIRED)

    /**
     * Positioning counts as supported only when IPSCore reports no missing sensors, and the list
     * is queried again on every read.
     */
    override val isPositioningSupported: Boolean get() = IPSCore.getMissingSensors().isEmpty()

    /**
     * Reads and writes go straight through to IPSPositioning, and the property keeps no value of
     * its own.
     */
    override var autoCalibrationEnabled: Boolean
        get() {
            return IPSPositioning.isAutomaticCalibrationEnabled()
        }
        set(enabled) {
            IPSPositioning.setAutomaticCalibrationEnabled(enabled)
        }

    /**
     * An existing listener is removed before it is re-added, so repeated calls leave one
     * registration; the listener is created only when none exists. The reused instance keeps its
     * previousProgress.
     */
    private fun subscribeForPositioningUpdates() {

        (positioningListener?.apply {
            IPSPositioning.removePositioningListener(this)
        } ?: PositioningListener().apply {
            positioningListener = this
        }).also {
            IPSPositioning.addPositioningListener(it)
        }

    }

    /**
     * Does nothing when no listener is registered.
     */
    private fun unsubscribeFromPositioningUpdates() {
        positioningListener?.apply {
            IPSPositioning.removePositioningListener(this)
            positioningListener = null
        }
    }

    override suspend fun startPositioning(
        buildingId: String,
        floorOrder: Int,
        walkToLockThreshold: Double
    ): AppResult<Unit, AppError> {

        // Subscribing before the start call lets state and position callbacks raised during
        // startup reach the flows.
        subscribeForPositioningUpdates()

        // Suspends until the SDK calls onError or onCompleted; nothing here cancels or times out
        // the wait.
        return suspendCoroutine { continuation ->
            IPSPositioning.startPositioning(buildingId, floorOrder, null, object : IPSCompletionListener {
                override fun onError(ipsError: IPSError) {
                    logDebug(TAG, "startPositioning onError() called with: ipsError = $ipsError")
                    // On a failed start only the floor is cleared; the listener stays registered.
                    positioningFloorOrder.value = null
                    continuation.resume(AppResult.Failure(ipsError.toAppError()))
                }

                override fun onCompleted() {
                    Log.d(TAG, "startPositioning onCompleted() called")
                    positioningFloorOrder.value = floorOrder
                    continuation.resume(AppResult.Success(Unit))

                    // The threshold is applied only after a successful start, and only after the
                    // caller's continuation has been resumed.
                    IPSPositioning.setTestLockThreshold(walkToLockThreshold)
                }
            })
        }
    }

    /**
     * Both outcomes clear the floor and the position, so observers see no stale position even when
     * stopping fails. The lock state is reset only by the listener when the engine turns idle.
     */
    override suspend fun stopPositioning(): AppResult<Unit, AppError> {
        return suspendCoroutine { continuation ->
            IPSPositioning.stopPositioning(object : IPSCompletionListener {
                override fun onError(ipsError: IPSError) {
                    logDebug(TAG, "stopPositioning onError() called with: ipsError = $ipsError")
                    positioningFloorOrder.value = null
                    currentPosition.value = null
                    continuation.resume(AppResult.Failure(ipsError.toAppError()))
                }

                override fun onCompleted() {
                    Log.d(TAG, "stopPositioning onCompleted() called")
                    positioningFloorOrder.value = null
                    currentPosition.value = null
                    continuation.resume(AppResult.Success(Unit))
                }
            })
        }
    }

    /**
     * Read live from the engine on each access, whereas the positioningState flow changes only
     * through listener callbacks.
     */
    override val state: PositioningState
        get() {
            return PositioningState.toPositionState(IPSPositioning.getPositioningEngineState())
        }

    override suspend fun startPositioningDebug() {

        // The first entry is used to acquire a lock for DURATION_IN_MILLIS_TO_ACQUIRE_LOCK.
        // Entries 1 to 7 are walked in order, and the final entry is walked after the speed is set
        // to 0.001. Each entry passes its first value and then its second value as the two
        // arguments.
        val coordinates = getCoOrdinateForPositioningDebug()
        if (coordinates.size < WALK_TO_LOCK_COORDINATE_LIST_SIZE) {
            return
        }

        val positioningDebuggingWalkBuilder = IPSPositioningDebuggingWalkBuilder()
            .acquireLockAt(coordinates[0][0], coordinates[0][1], DURATION_IN_MILLIS_TO_ACQUIRE_LOCK)
            .walkTo(coordinates[1][0], coordinates[1][1])
            .walkTo(coordinates[2][0], coordinates[2][1])
            .walkTo(coordinates[3][0], coordinates[3][1])
            .walkTo(coordinates[4][0], coordinates[4][1])
            .walkTo(coordinates[5][0], coordinates[5][1])
            .walkTo(coordinates[6][0], coordinates[6][1])
            .walkTo(coordinates[7][0], coordinates[7][1])
            .setSpeed(0.001)
            .walkTo(coordinates[8][0], coordinates[8][1])
        // The built walk is assigned to IPSDebugging here, and no positioning is started by this
        // method.
        IPSDebugging.positioningDebuggingWalk = positioningDebuggingWalkBuilder.build()
    }

    private fun getCoOrdinateForPositioningDebug(): Array<DoubleArray> =
        arrayOf(
            doubleArrayOf(81.10103399658203, 60.48016907829657),
            doubleArrayOf(80.46202642822266, 24.142959376758483),
            doubleArrayOf(70.49514562988281, 24.142959376758483),
            doubleArrayOf(70.12638647460938, 53.36184861320868),
            doubleArrayOf(71.0334223022461, 53.30538537163153),
            doubleArrayOf(71.0334223022461, 25.78337075371161),
            doubleArrayOf(80.113599609375, 25.78337075371161),
            doubleArrayOf(80.113599609375, 57.17113663811102),
            doubleArrayOf(80.46202642822266, 24.142959376758483),
        )

    /**
     * An inner class, so its callbacks can write directly to the outer manager's flows and
     * unsubscribe it.
     */
    private inner class PositioningListener : IPSPositioningListener {
        // Holds the highest calibration progress emitted since the last gesture callback.
        private var previousProgress = 0.0

        override fun onError(error: IPSError) {
            // Errors with code 14 are not forwarded
            if (error.code != 14) {
                errors.tryEmit(error.toAppError())
            }
        }

        override fun onPositioningEngineStateChanged(positionState: Int) {
            // When the state is idle, the position and lock are reset and the listener detaches,
            // so later callbacks on this instance no longer arrive.
            positioningState.value = PositioningState.toPositionState(positionState)
            if (positioningState.value.isIdle()) {
                currentPosition.value = null
                lockState.value = LockState.NOT_ACQUIRED
                unsubscribeFromPositioningUpdates()
            }
        }

        override fun onPositionUpdate(position: IPSPosition) {
            // Updates that arrive while the state is idle are stored as a null position.
            val newPosition = if (positioningState.value.isIdle()) null else position.toAppPosition()
            val currentPositionInternal = currentPosition.value
            // Lock transitions are derived from the old and new positions. Old locked and new
            // unlocked gives LOCK_LOST. An old position that is null or unlocked, with a new
            // locked one, gives ACQUIRED. Both locked, or a null new position, leaves lockState
            // unchanged.
            val newLockState = when {
                currentPositionInternal != null && currentPositionInternal.isLocked && newPosition != null && !newPosition.isLocked -> LockState.LOCK_LOST
                (currentPositionInternal == null || !currentPositionInternal.isLocked) && newPosition != null && newPosition.isLocked -> LockState.ACQUIRED
                else -> null
            }

            currentPosition.value = newPosition
            newLockState?.let { lockState.value = it }
        }

        override fun onCalibrationProgress(progress: Double) {
            // Only strictly rising values are emitted; for example, 0.2, then 0.1, then 0.4 emits
            // 0.2 and 0.4.
            if (progress > previousProgress) {
                previousProgress = progress
                calibrationProgress.tryEmit(progress)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCalibrationGestureNeeded(calibrationGestureNeeded: Boolean) {}

        override fun onCalibrationGestureNeeded(calibrationGestureNeeded: Boolean, reason: Int?) {
            isCalibrationNeeded.value = calibrationGestureNeeded
            // Resetting previousProgress lets the next calibration round emit again, starting from
            // low values.
            previousProgress = 0.0
        }

        override fun onFloorChanged(floor: IPSFloor) {
            // Floor changes reported by the SDK replace the floor order set by startPositioning.
            positioningFloorOrder.value = floor.order
        }
    }
}
