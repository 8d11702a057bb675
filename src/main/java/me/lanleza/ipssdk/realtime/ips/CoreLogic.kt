package me.lanleza.ipssdk.realtime.ips

import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRepository
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.internal.services.dataManager.region.RegionRepository
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.elog.Metric
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSender
import me.lanleza.internal.services.sensorsManager.support.SupportSensorsManager
import me.lanleza.internal.services.systemStateManager.SystemStateManager
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.common.ips.ListenerException
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.navigation.common.NavigationManager
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.common.PositioningUpdate
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManager
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.ipssdk.common.utils.Utils
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.positioningengine.common.StartPosition
import me.lanleza.internal.services.dataManager.building.Floor

/**
 * The realtime session logic: observes the positioning engine that runs the session and passes
 * its state, calibration progress and errors on to the session listeners, and the connectivity
 * changes to the network state listeners. All observing runs on one single-thread [scope].
 */
internal object CoreLogic {
    const val TAG = "CoreLogic"

    val logger: Logger by lazy { di.get(Logger::class) }

    private val eLog: ELog by lazy { di.get(ELog::class) }

    private val clock: TimeProvider by lazy { di.get(TimeProvider::class) }

    val networkManager: NetworkManager by lazy { di.get(NetworkManager::class) }

    val scope: CoroutineScope by lazy { SingleThreadScopeFactory.instance() }

    private val positioningEngineManager: SupportPositioningEngineManager by lazy {
        di.get(SupportPositioningEngineManager::class)
    }

    /**
     * Holds the engine of the session in progress.
     */
    val engineHolder: SupportPositioningEngineManager
        get() = positioningEngineManager

    private val sensorsManager: SupportSensorsManager by lazy { di.get(SupportSensorsManager::class) }

    val sensorIssuesELogSender: SensorIssuesELogSender by lazy { di.get(SensorIssuesELogSender::class) }

    val supportEngineUploadManager: SupportEngineUploadManager by lazy { di.get(SupportEngineUploadManager::class) }

    val systemStateManager: SystemStateManager by lazy { di.get(SystemStateManager::class) }

    private val remoteConfigManager: RemoteConfigManager by lazy { di.get(RemoteConfigManager::class) }

    val navigationManager: NavigationManager by lazy { di.get(NavigationManager::class) }

    val buildingRepository: BuildingRepository by lazy { di.get(BuildingRepository::class) }

    val floorTransitionsRepository: FloorTransitionsRepository by lazy { di.get(FloorTransitionsRepository::class) }

    val mapRepository: MapRepository by lazy { di.get(MapRepository::class) }

    val mapImagesProvider: MapImagesProvider by lazy { di.get(MapImagesProvider::class) }

    val regionRepository: RegionRepository by lazy { di.get(RegionRepository::class) }

    /**
     * The listeners of the session: the engine state, calibration progress, calibration requests
     * and session errors are passed to each of them.
     */
    val sessionListeners = CopyOnWriteArraySet<SessionListener>()

    /**
     * Told of each connectivity change.
     */
    val listeners = CopyOnWriteArraySet<NetworkStateListener>()

    /**
     * The completion listeners of the operations asked for and not finished yet: told once the
     * engine reaches the state the operation asked for, or of the session error that ended it.
     */
    private val operationListeners = ConcurrentHashMap<OperationListener, CopyOnWriteArraySet<IPSCompletionListener>>()

    /**
     * The logged-in user; null before the login.
     */
    @Volatile
    var currentUser: User? = null

    /**
     * The times of the SDK session, which began when the realtime logic was first used.
     */
    val sessionTimes: SessionTimes by lazy { SessionTimes(clock.currentTimeMillis) }

    /**
     * The id of the engine session in progress; empty while there is none.
     */
    @Volatile
    var engineSessionId: String = ""

    /**
     * The building positioning runs in; null before positioning started in one.
     */
    @Volatile
    var activeBuilding: Building? = null
        private set

    /**
     * The map the engine currently positions on, null before the engine reported one.
     */
    @Volatile
    var activeMapId: String? = null
        private set

    fun eLog(): ELog = eLog

    fun clock(): TimeProvider = clock

    fun settings(): Settings = Settings

    fun remoteConfigManager(): RemoteConfigManager = remoteConfigManager

    fun currentSession(): SessionTimes = sessionTimes

    /**
     * [listener] is told when the engine starts calibrating ([OperationListener.StartCalibration])
     * or positioning ([OperationListener.StartPositioning]), or of the session error before that.
     */
    fun addOperationListener(listener: IPSCompletionListener, operation: OperationListener) {
        operationListeners.getOrPut(operation) { CopyOnWriteArraySet() }.add(listener)
    }

    private fun completeOperation(operation: OperationListener) {
        operationListeners.remove(operation)?.forEach { it.onCompleted() }
    }

    fun addNetworkStateListener(listener: NetworkStateListener) {
        listeners.add(listener)
    }

    fun removeNetworkStateListener(listener: NetworkStateListener) {
        listeners.remove(listener)
    }

    fun positioningEngineManager(): SupportPositioningEngineManager = positioningEngineManager

    fun sensorsManager(): SupportSensorsManager = sensorsManager

    /**
     * Observes [engine] until [scope] is cancelled or the engine's flows end.
     */
    fun observerEngine(engine: PositioningEngine) {
        logger.d(TAG, "observerEngine() called with: engine = [$engine]")
        scope.launch { StateObserver(engine).observe() }
        scope.launch { PositioningObserver(engine).observe() }
        scope.launch { ActiveMapObserver(engine).observe() }
        scope.launch { CalibrationObserver(engine).observe() }
        scope.launch { CalibrationNeededObserver(engine).observe() }
        scope.launch { LockObserver(engine).observe() }
        scope.launch { observeEngineErrors(engine) }
    }

    /**
     * Stops the engine of the session in progress for [reason]; [listener] is told once it
     * stopped, or of an error when there is no session.
     */
    fun stopPositioning(reason: EngineStopReason, listener: IPSCompletionListener?) {
        logger.d(TAG, "stopPositioning() called with: reason = [$reason]")
        scope.launch {
            val engine = engineHolder.engine.value
            if (engine == null) {
                listener?.onError(
                    IPSError(IPSPositioning.ENGINE_UNAVAILABLE_CODE, "No positioning session", IPSErrorRecoveryStrategy.UNRECOVERABLE)
                )
            } else {
                engine.stop(reason)
                listener?.onCompleted()
            }
        }
    }

    fun onSessionStateChanged(newState: PositioningEngineState) {
        logger.d(TAG, "onSessionStateChanged() called with: newState = [$newState]")
        when (newState) {
            is PositioningEngineState.Calibrating -> completeOperation(OperationListener.StartCalibration)
            is PositioningEngineState.Positioning -> completeOperation(OperationListener.StartPositioning)
            is PositioningEngineState.Idle -> Unit
        }
        sessionListeners.forEach { it.onSessionStateChanged(newState) }
    }

    fun setNewActiveBuilding(building: Building) {
        logger.d(TAG, "setNewActiveBuilding() called with: building = [${building.id}]")
        activeBuilding = building
    }

    /**
     * Keeps [position] as the last known one and passes it, with the engine's [update], to the
     * session listeners.
     */
    fun onPositioningUpdate(position: Position, update: PositioningUpdate) {
        Positioning.lastKnownPosition = position
        sessionListeners.forEach { it.onPositioningUpdate(position, update) }
    }

    fun onActiveMapChanged(mapId: String) {
        logger.d(TAG, "onActiveMapChanged() called with: mapId = [$mapId]")
        activeMapId = mapId
    }

    fun onCalibrationUpdate(percent: Float) {
        sessionListeners.forEach { it.onCalibrationUpdate(percent) }
    }

    fun onCalibrationNeeded(reason: CalibrationReason, info: String?) {
        logger.d(TAG, "onCalibrationNeeded() called with: reason = [$reason], info = [$info]")
        sessionListeners.forEach { it.onCalibrationNeeded(reason, info) }
    }

    fun onSessionError(error: IPSError) {
        logger.e(TAG, "onSessionError() called with: error = [$error]")
        eLog.e(TAG, "session error", mapOf("errorCode" to error.code, "errorMessage" to error.message))
        OperationListener.values().forEach { operation ->
            operationListeners.remove(operation)?.forEach { it.onError(error) }
        }
        sessionListeners.forEach { it.onSessionError(error) }
    }

    /**
     * The operations whose completion listeners wait for the engine.
     */
    enum class OperationListener {
        StartCalibration,
        StartPositioning,
    }

    /**
     * How the realtime logic writes times: in GMT.
     */
    object Settings {
        val timeZoneGmt: TimeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * When the SDK session started, epoch milliseconds (UTC).
     */
    class SessionTimes(val sessionStartTimeMilliUTC: Long)

    /**
     * A listener of the positioning session: its data and its state.
     */
    interface SessionListener : ISessionDataListener, ISessionStateListener

    val metric: Metric by lazy { di.get(Metric::class) }

    /**
     * True while a login runs; the login clears it when it ends, failed or not.
     */
    @Volatile
    var loginInProgress: Boolean = false

    /**
     * Ends the login in progress with [error], told to [listener]; exceptions of the application's
     * listener are logged, not propagated.
     */
    fun onLoginProcessFailed(error: IPSError, listener: IPSLoginListener) {
        logger.e(TAG, "onLoginProcessFailed() called with: error = $error")
        eLog.e(TAG, "Login failed", mapOf("errorMessage" to error.message))
        loginInProgress = false
        try {
            listener.onError(error)
        } catch (e: Exception) {
            val listenerException = ListenerException(listener.javaClass.simpleName, e)
            eLog.d(listener.javaClass.simpleName, "Exception in application: ${listenerException.message}")
            logger.e(listener.javaClass.simpleName, "Exception in application: ${listenerException.message}")
        }
    }

    val dataPreloaderManager: DataPreloadingManager by lazy { di.get(DataPreloadingManager::class) }

    val utils: Utils by lazy { di.get(Utils::class) }

    /**
     * The engine's form of the position the user says they start from.
     */
    fun IPSStartingPosition.toStartPosition(): StartPosition = StartPosition(x, y, floorOrder)

    /**
     * The floor positioning runs on; null while the engine detects the floor.
     */
    @Volatile
    var activeFloor: Floor? = null
        private set

    fun setActiveFloor(floor: Floor?) {
        logger.d(TAG, "setActiveFloor() called with: floor = [${floor?.id}]")
        activeFloor = floor
    }
}
