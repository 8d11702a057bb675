package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.realtime.utils.models.Position
import java.util.concurrent.CopyOnWriteArrayList
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceChecker
import me.lanleza.ipssdk.realtime.utils.CalibrationState
import me.lanleza.ipssdk.realtime.utils.PositioningState

/**
 * The positioning part of the realtime SDK: its logs, the settings it reads and the last position
 * known in the session (null before any).
 */
internal object Positioning {
    const val TAG = "Positioning"

    val logger: Logger by lazy { di.get(Logger::class) }

    val eLog: ELog by lazy { di.get(ELog::class) }

    val configProvider: RemoteConfigManager by lazy { di.get(RemoteConfigManager::class) }

    @Volatile
    var lastKnownPosition: Position? = null

    /**
     * The positioning settings in force, from the remote settings of the last login.
     */
    @Volatile
    var positioningConfig: PositioningConfig = PositioningConfig()
        private set

    fun onNewConfig(config: PositioningConfig) {
        logger.d(TAG, "onNewConfig() called with: config = $config")
        positioningConfig = config
    }

    val locationManager: ReadOnlySystemLocationManager by lazy { di.get(ReadOnlySystemLocationManager::class) }

    val positioningGeofenceChecker: ManualPositioningGeofenceChecker by lazy {
        di.get(ManualPositioningGeofenceChecker::class)
    }

    /**
     * The floors of the session being started or running: the chosen one, or all of the
     * building's when the engine detects the floor.
     */
    @Volatile
    var floors: List<Floor> = emptyList()

    /**
     * A [PositioningState] value.
     */
    @Volatile
    var positioningState: Int = PositioningState.IDLE

    /**
     * A [CalibrationState] value.
     */
    @Volatile
    var calibrationState: Int = CalibrationState.IDLE

    /**
     * The engine state the app's positioning listeners were last told of.
     */
    val positioningEngineState: Int
        get() = IPSPositioning.getPositioningEngineState()

    /**
     * The start asked for while another start or stop is in progress; the latest request wins.
     */
    @Volatile
    var pendingState: PendingPositioningState? = null

    /**
     * The app's listeners waiting for the start in progress.
     */
    val pendingListeners = CopyOnWriteArrayList<IPSCompletionListener>()

    /**
     * The floor asked for, else the floor of the starting position; with neither, the engine
     * detects the floor when the building supports it.
     */
    fun getFloorSelectionStrategy(
        inputFloorOrder: Int?,
        startingPosition: IPSStartingPosition?,
        building: Building,
    ): FloorSelectionStrategy {
        val floorOrder = inputFloorOrder ?: startingPosition?.floorOrder
        return when {
            floorOrder != null -> building.floors.firstOrNull { it.order == floorOrder }
                ?.let { FloorSelectionStrategy.Manual(it) }
                ?: FloorSelectionStrategy.ManualInvalidFloorOrder()

            building.isFloorDetectionSupported -> FloorSelectionStrategy.AutoFloorDetection(building.floors)
            else -> FloorSelectionStrategy.FloorDetectionNotSupported()
        }
    }

    fun describePositioningState(state: Int): String = when (state) {
        PositioningState.IDLE -> "positioningState = IDLE"
        PositioningState.WAITING_FOR_POSITIONING_START -> "positioningState = WAITING_FOR_POSITIONING_START"
        PositioningState.POSITIONING -> "positioningState = POSITIONING"
        PositioningState.WAITING_FOR_POSITIONING_STOP -> "positioningState = WAITING_FOR_POSITIONING_STOP"
        PositioningState.CHANGING_ACTIVE_MAP -> "positioningState = CHANGING_ACTIVE_MAP"
        else -> "positioningState = UNKNOWN($state)"
    }

    fun describeCalibrationState(state: Int): String = when (state) {
        CalibrationState.IDLE -> "calibrationState = IDLE"
        CalibrationState.WAITING_FOR_CALIBRATION_START -> "calibrationState = WAITING_FOR_CALIBRATION_START"
        CalibrationState.CALIBRATING -> "calibrationState = CALIBRATING"
        CalibrationState.WAITING_FOR_CALIBRATION_STOP -> "calibrationState = WAITING_FOR_CALIBRATION_STOP"
        else -> "calibrationState = UNKNOWN($state)"
    }

    /**
     * The calibrator that calibrates the device now and then during positioning; each start of
     * positioning resets it.
     */
    val periodicCalibrator: me.lanleza.ipssdk.realtime.ips.calibration.PeriodicAutomaticCalibratorImpl by lazy { PeriodicCalibratorFactory.instance() }

    /**
     * Whether the engine last asked for a calibration gesture (false while it has not asked).
     */
    val isCalibrationGestureNeeded: Boolean
        get() = CoreLogic.systemStateManager.isCalibrationNeeded

    /**
     * Runs the starts of positioning that the start requests queue.
     */
    val stateMachine: PositioningStateMachine by lazy { PositioningStateMachine() }

    /**
     * The calibration data a periodic calibrator works from: the calibration state of this
     * positioning.
     */
    class CalibrationDataSource {
        val calibrationState: Int
            get() = Positioning.calibrationState
    }
}
