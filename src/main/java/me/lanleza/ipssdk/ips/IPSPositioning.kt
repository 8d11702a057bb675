package me.lanleza.ipssdk.ips

import java.util.concurrent.CopyOnWriteArraySet
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.listeners.IPSPositioningListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy

/**
 * Positioning for the app: starts and stops the positioning session of a building, keeps the
 * positioning listeners and the engine state they are told of (0 idle, 1 calibrating,
 * 2 positioning), whether calibration runs by itself, and the lock progress from which a position
 * counts as locked.
 *
 * The on-device positioning session (me.lanleza.ipssdk.realtime.ips) is not part of this build:
 * a start that passes the sensor check is answered with [ENGINE_UNAVAILABLE_CODE] and the engine
 * stays idle.
 */
object IPSPositioning {
    const val STATE_IDLE = 0
    const val STATE_CALIBRATING = 1
    const val STATE_POSITIONING = 2

    private const val MISSING_SENSORS_CODE = 9
    const val ENGINE_UNAVAILABLE_CODE = 15

    private val positioningListeners = CopyOnWriteArraySet<IPSPositioningListener>()

    @Volatile
    private var positioningEngineState: Int = STATE_IDLE

    @Volatile
    private var automaticCalibrationEnabled: Boolean = true

    @Volatile
    private var lockThreshold: Double = DEFAULT_LOCK_THRESHOLD

    /**
     * The lock progress (0..1) from which a position counts as locked.
     */
    @JvmStatic
    val testLockThreshold: Double
        get() = lockThreshold

    @JvmStatic
    fun setTestLockThreshold(threshold: Double) {
        lockThreshold = threshold.coerceIn(0.0, 1.0)
    }

    @JvmStatic
    fun setAutomaticCalibrationEnabled(enabled: Boolean) {
        automaticCalibrationEnabled = enabled
    }

    @JvmStatic
    fun isAutomaticCalibrationEnabled(): Boolean = automaticCalibrationEnabled

    @JvmStatic
    fun addPositioningListener(listener: IPSPositioningListener) {
        positioningListeners.add(listener)
    }

    @JvmStatic
    fun removePositioningListener(listener: IPSPositioningListener) {
        positioningListeners.remove(listener)
    }

    @JvmStatic
    fun getPositioningEngineState(): Int = positioningEngineState

    @JvmStatic
    fun describePositioningEngineState(state: Int): String = when (state) {
        STATE_IDLE -> "positioningEngineState = IDLE"
        STATE_CALIBRATING -> "positioningEngineState = CALIBRATING"
        STATE_POSITIONING -> "positioningEngineState = POSITIONING"
        else -> "positioningEngineState = UNKNOWN($state)"
    }

    /**
     * Starts positioning in [buildingId] on the floor of [floorOrder] (null: the floor is
     * detected), from [startingPosition] when the user's spot is known.
     */
    @JvmStatic
    fun startPositioning(
        buildingId: String,
        floorOrder: Int?,
        startingPosition: IPSStartingPosition?,
        listener: IPSCompletionListener?,
    ) {
        val error = if (IPSCore.getMissingSensors().isNotEmpty()) {
            IPSError(MISSING_SENSORS_CODE, "Missing sensors", IPSErrorRecoveryStrategy.UNRECOVERABLE)
        } else {
            IPSError(
                ENGINE_UNAVAILABLE_CODE,
                "No positioning engine for building $buildingId",
                IPSErrorRecoveryStrategy.UNRECOVERABLE
            )
        }
        listener?.onError(error)
        positioningListeners.forEach { it.onError(error) }
    }

    /**
     * Ends the positioning session; the listeners are told the engine is idle.
     */
    @JvmStatic
    fun stopPositioning(listener: IPSCompletionListener?) {
        setEngineState(STATE_IDLE)
        listener?.onCompleted()
    }

    private fun setEngineState(state: Int) {
        if (positioningEngineState == state) return
        positioningEngineState = state
        positioningListeners.forEach { it.onPositioningEngineStateChanged(state) }
    }

    private const val DEFAULT_LOCK_THRESHOLD = 1.0
}
