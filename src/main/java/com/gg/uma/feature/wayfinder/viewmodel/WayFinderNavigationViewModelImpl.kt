/*
 * Runs in-store wayfinding: it checks that the user is in the right store, starts positioning on
 * the current building and floor, and turns calibration, positioning-state and position flows into
 * a stream of NavFlowEvent values. observeNavFlowEvent reads that stream and updates the product
 * card state and the shared lock flags (lockAcquired, isLockLostAtLeastOnce), which the position
 * collector reads in turn to choose the next event. The usual order is positionUserOnMap, then
 * onValidationResult, then startPositioning, which launches the collectors; navigateToProduct adds
 * a route that is refreshed from sampled positions. cleanUp undoes this by clearing the user
 * position, the route, map focus and analytics.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.wayfinder.helper.UserLocationValidator
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTracker
import com.dornerel.core.component.data.Event
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.content.MapContentManager
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.managers.AnalyticsManager
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.MapFocusManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import com.dornerel.ui.map.abwayfinder.utils.EventFlow
import com.dornerel.ui.map.abwayfinder.utils.PositionAnimator
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlin.random.Random
import me.lanleza.ui.contentview.models.TouchEvent

class WayFinderNavigationViewModelImpl(
    private val userLocationValidator: UserLocationValidator,
    private val positionManager: PositionManager,
    private val buildingManager: BuildingManager,
    private val mapContentManager: MapContentManager,
    private val navigationManager: NavigationManager,
    private val analyticsManager: AnalyticsManager,
    private val positionAnimator: PositionAnimator,
    private val mapFocusManager: MapFocusManager,
    private val walkToLockThreshold: Double,
    override val navigationTracker: WayFinderNavigationTracker,
) : ViewModel(), WayFinderNavigationViewModel {

    companion object {
        private const val TAG = "WayFinderNavigationViewModel"
        /**
         * The route is redrawn at most once per second of position updates, not on every fix.
         */
        private const val ROUTE_SAMPLING_PERIOD_MILLIS = 1000L
        /**
         * Floor for both lock progress and calibration progress, so a bar that is shown never
         * starts below 10%.
         */
        private const val MIN_PROGRESS = 0.1f
        const val MAP_FOCUS_SAMPLING_PERIOD_MILLIS = 500L
        private const val MAP_FOCUS_DELAY_MILLIS = 5000L
        /**
         * Shared instances that the position collector emits; the true flag is chosen only after a
         * lock has been lost at least once.
         */
        private val LOCK_ACQUIRED = NavFlowEvent.PositioningLockAcquired(false)
        private val LOCK_REACQUIRED = NavFlowEvent.PositioningLockAcquired(true)

        /**
         * Divisor that turns the engine's percent calibration value into a 0..1 fraction.
         */
        private const val HUNDRED = 100
    }

    /**
     * Starts hidden; resetProductCardState, updateDistanceToProduct and the branches of
     * observeNavFlowEvent change it.
     */
    override val productCardViewState = MutableStateFlow(ProductCardViewState.SHOW_NOTHING)
    override val userContent: StateFlow<UserContent?> get() = mapContentManager.userContent
    override val routeContent: StateFlow<RouteContent?> get() = mapContentManager.routeContent
    override var productToNavigate: ProductContent? = null
    override val inputData = WayFinderInputData()
    /**
     * Written by the position collector and the validation handler, and read by
     * observeNavFlowEvent.
     */
    override val navFlowEvent: MutableSharedFlow<NavFlowBaseEvent> =
        EventFlow(5, 1)
    override val calibrationProgress: MutableSharedFlow<Float?> = EventFlow(5)
    override val mapFocus: StateFlow<MapFocus?> get() = mapFocusManager.currentFocus
    override val lockProgress = MutableStateFlow<Float?>(null)
    override val errors = MutableStateFlow<Event<AppError>?>(null)
    override val currentState get() = positionManager.state
    override val selectedStoreDugObjectFlow = MutableStateFlow<DugObject?>(null)

    /**
     * Parent job for the position, animator, position-error and map-focus collectors, so
     * cancelRunningTasks can stop them as a group.
     */
    private var keepTasksActiveJobField = Job()

    // A cancelled job is replaced so that newly launched tasks can run again
    private val keepTasksActiveJob: CompletableJob
        get() {
            if (keepTasksActiveJobField.isCancelled) keepTasksActiveJobField = Job()
            return keepTasksActiveJobField
        }

    private var isFromPdp = false

    internal var isRegionHighlight: Boolean = false
    private var recenterJob: Job? = null
    private var calibrationProgressJob: Job? = null
    internal var isLockLostAtLeastOnce = false
    internal var lockAcquired = false

    /**
     * Chosen once per ViewModel; the same value is passed to analyticsManager.init here and to
     * clear in cleanUp.
     */
    private var lanlezaAnalyticsIdentifier: Long = Random.nextLong()

    init {
        // NotStarted is emitted before the observer is launched, so the stream starts in the idle
        // state.
        navFlowEvent.tryEmit(NavFlowEvent.NotStarted)
        analyticsManager.init(lanlezaAnalyticsIdentifier)
        observeNavFlowEvent()
    }

    override fun cancelRunningTasks() {
        // Stops only the collectors parented to keepTasksActiveJob. Live-navigation and
        // calibration collectors run in viewModelScope alone and keep running. The next read of
        // keepTasksActiveJob builds a fresh Job.
        keepTasksActiveJob.cancel()
    }

    override fun reCenterUser() {
        mapFocusManager.reCenterUser()
    }

    override fun setProductCardData(isFromPdp: Boolean, isRegionHighlight: Boolean) {
        this.isRegionHighlight = isRegionHighlight
        this.isFromPdp = isFromPdp
        resetProductCardState()
    }

    internal fun resetProductCardState() {
        // Outside the PDP entry point the card state is left as it is; inside it, the feature flag
        // picks the direction CTA or the aisle card.
        if (!isFromPdp) return
        productCardViewState.value =
            if (UtilFeatureFlagRetriever.omniPickPathEnabled()) ProductCardViewState.SHOW_DIRECTION_CTA
            else ProductCardViewState.SHOW_AISLE
    }


    override fun onLocateUserClick(currentEvent: NavFlowEvent, context: Context) {
        // Recentres only while locked with auto-focus off. From NotStarted it tracks the tap and
        // starts the location flow; any other event makes the tap do nothing.
        if (currentEvent is NavFlowEvent.PositioningLockAcquired && !mapFocusManager.isAutoFocusActive()) {
            reCenterUser()
        } else if (currentEvent == NavFlowEvent.NotStarted) {
            WayFinderAnalyticsHelper.trackAction("ism|locate-icon")
            navigationTracker.navigationInitiated()
            positionUserOnMap(context)
        }
    }

    override fun positionUserOnMap(context: Context) {
        CoreUIUtils.showProgressDialog(
            context,
            null,
            context.getString(R.string.please_wait_title),
            true,
            false
        )
        // The validator reports back through onValidationResult.
        userLocationValidator.validateUserLocation(context, ::onValidationResult)
    }

    /**
     * Handles the result of the user location validation. If the user is in the right store
     * [startPositioning] will be invoked, otherwise the [NavFlowLocationEvent] will be posted.**/

    fun onValidationResult(validationResult: NavFlowLocationEvent) {
        // Marks validation done at once; the branches run in a coroutine because emitting to
        // navFlowEvent suspends.
        userLocationValidator.validationComplete()
        viewModelScope.launch {
            when (validationResult) {
                is NavFlowLocationEvent.UserInRightStore -> {
                    selectedStoreDugObjectFlow.value = validationResult.dugObject
                    startPositioning()
                }

                is NavFlowLocationEvent.ErrorInValidatingCurrentStore -> {
                    // The validation event is followed by NotStarted, so observers see the outcome
                    // and the flow goes back to idle.
                    navFlowEvent.emitAll(flowOf(validationResult, NavFlowEvent.NotStarted))
                    processErrors(AppError.GenericRecoverableError())
                }

                else -> navFlowEvent.emitAll(flowOf(validationResult, NavFlowEvent.NotStarted))
            }
        }
    }

    /**
    Starts live navigation to the given [ProductContent] and schedules a recenter of the map.
     */
    override fun navigateToProduct(productToNavigate: ProductContent?) {
        // Without a product there is nothing to navigate to.
        if (productToNavigate == null) return
        // Each call launches a new pair of route and error collectors in viewModelScope, then
        // subscribes and adds the item.
        collectLiveNavigationUpdates()
        navigationManager.subscribeToLiveNavigation()
        navigationManager.addItem(productToNavigate)
        // Recentres the map five seconds later unless a touch, positioning start or lost lock
        // cancels it first.
        scheduleRecenter()
    }


    override fun calibrationDialogDismissed() {
        WayFinderAnalyticsHelper.trackAction("lets-get-your-location|cancel-and-dont-show-my-location-on-the-map")
        navigationTracker.logManualCalibrationEvent(2)
        cleanUp()
    }

    /**
     * Clears the shown user position and, when asked and the engine isn't idle, stops positioning;
     * then it drops the route, resets map focus and clears analytics for this ViewModel's
     * identifier.
     */
    override fun cleanUp(stopPositionEngine: Boolean) {
        clearPositioning(stopPositionEngine)
        clearRoute()
        mapFocusManager.cleanUp()
        analyticsManager.clear(lanlezaAnalyticsIdentifier)
    }

    internal suspend fun startPositioning() {
        // With no current building or floor it returns quietly: nothing starts and no event or
        // error is emitted.
        val buildingId = buildingManager.currentBuilding.value?.id ?: return
        val floorLevel = buildingManager.currentFloor.value?.order ?: return
        when (
            val result = positionManager.startPositioning(
                buildingId,
                floorLevel,
                walkToLockThreshold
            )
        ) {
            is AppResult.Failure -> {
                // A failed start goes to the errors flow and to the tracker; only success launches
                // the position and map-focus collectors.
                processErrors(result.value)
                navigationTracker.onError(result.value.message.orEmpty())
            }

            is AppResult.Success -> {
                collectPositionUpdates()
                collectMapFocusUpdates()
            }
        }
    }

    override fun updateDistanceToProduct() {
        productCardViewState.value = ProductCardViewState.SHOW_DISTANCE_TO_PRODUCT
    }

    override fun startPositioningDebug() {
        viewModelScope.launch {
            positionManager.startPositioningDebug()
        }
    }

    private fun scheduleRecenter() {
        // A pending recenter is not restarted, so repeated calls keep the first five-second
        // deadline.
        if (recenterJob == null)
            recenterJob = viewModelScope.launch {
                delay(MAP_FOCUS_DELAY_MILLIS)
                reCenterUser()
                recenterJob = null
            }
    }

    internal fun cancelRecenterJob() {
        // Called from touch handling and from the PositioningStarted and LostLock branches, so a
        // queued recenter can't fight the user or a missing lock.
        recenterJob?.cancel()
        recenterJob = null
    }

    internal fun processErrors(error: AppError) {
        // Only errors with a message resource are published, wrapped in Event; any other error
        // sets the flow to null and replaces an earlier one.
        errors.value = error.messageResource?.run { Event(error) }
    }

    override fun stopPositioning() {
        viewModelScope.launch {
            positionManager.stopPositioning()
            // NotStarted is emitted only after the engine has stopped, which resets the lock flags
            // and the card in observeNavFlowEvent.
            navFlowEvent.tryEmit(NavFlowEvent.NotStarted)
        }
    }

    private fun clearPositioning(stopPositionEngine: Boolean) {
        mapContentManager.setUserPosition(null)
        // Kotlin's infix and evaluates both sides, so the positioning state is read even when
        // stopPositionEngine is false.
        if (stopPositionEngine and !positionManager.positioningState.value.isIdle()) stopPositioning()
    }

    override fun clearRoute() {
        // Removes the route from the map, then ends the live-navigation subscription.
        mapContentManager.setRoute(null)
        navigationManager.unsubscribe()
    }

    private fun collectPositionUpdates() {
        viewModelScope.launch(keepTasksActiveJob) {
            // A new emission on any of the three flows recomputes both the event and the position
            // to show.
            combine(
                positionManager.isCalibrationNeeded,
                positionManager.positioningState,
                positionManager.currentPosition
            ) { isCalibrationNeeded, state, position ->
                LogAdapter.debug(
                    TAG,
                    "isCalibrationNeeded: $isCalibrationNeeded , position state: $state and current position: $position"
                )
                val event: NavFlowEvent
                // Calibration needed while not idle gives ManualCalibrationNeeded and no position.
                // While POSITIONING, a null fix gives PositioningStarted. A locked fix gives
                // LOCK_ACQUIRED, or LOCK_REACQUIRED after a loss. An unlocked fix before the first
                // lock gives PositioningStarted with nothing shown; after a lock it gives LostLock
                // but still shows the fix. Every other state gives NotStarted.
                val appPosition =
                    if (isCalibrationNeeded && !state.isIdle()) {
                        collectCalibrationProgress()
                        event = NavFlowEvent.ManualCalibrationNeeded
                        null
                    } else if (state == PositionManager.PositioningState.POSITIONING) {
                        if (position == null) {
                            event = NavFlowEvent.PositioningStarted
                            null
                        } else if (position.isLocked) {
                            event = if (isLockLostAtLeastOnce) LOCK_REACQUIRED
                            else LOCK_ACQUIRED
                            position
                        } else {
                            if (!lockAcquired) {
                                event = NavFlowEvent.PositioningStarted
                                null
                            } else {
                                event = NavFlowEvent.LostLock
                                position
                            }
                        }
                    } else {
                        event = NavFlowEvent.NotStarted
                        null
                    }
                // The map shows the animator's output, not the raw fix; a null appPosition is
                // passed whenever no position should be shown.
                positionAnimator.animatePositionChange(appPosition)
                // Lock progress is updated before the event is returned for emission.
                calculateLockProgress(event, position)
                event
            }.collect(navFlowEvent::emit)
        }

        viewModelScope.launch(keepTasksActiveJob) {
            // Every animated position, including null, is forwarded to the map content.
            positionAnimator.position.collect(mapContentManager::setUserPosition)
        }
        viewModelScope.launch(keepTasksActiveJob) {
            positionManager.errors.collect {
                navigationTracker.onError(it.message.orEmpty())
                processErrors(it)
            }
        }
    }

    internal fun calculateLockProgress(navFlowEvent: NavFlowEvent, position: AppPosition?) {
        // Progress only rises while walk-to-lock is in progress. With a previous 0.3 and a new 0.2
        // it stays 0.3; with no previous value and 0.05 it becomes 0.1. It goes back to null once
        // the event is not walk-to-lock or the fix is locked.
        val progress = position?.lockProgress ?: 0f
        lockProgress.value = when {
            !navFlowEvent.isWalkToLockInProgress() -> null
            position?.isLocked == true -> null
            else -> progress.coerceAtLeast(lockProgress.value ?: MIN_PROGRESS)
        }
    }

    /**
     * Converts percent to a 0..1 fraction with a floor of MIN_PROGRESS: 45 gives 0.45, 5 gives
     * 0.1, and null is skipped. A collector is launched only when none is active, in
     * viewModelScope, outside keepTasksActiveJob, so cancelRunningTasks does not stop it.
     */
    internal fun collectCalibrationProgress() {
        // The combine lambda calls this on every emission while calibration is needed; this check
        // keeps a single collector.
        if (calibrationProgressJob?.isActive == true) return
        calibrationProgressJob = viewModelScope.launch {
            positionManager.calibrationProgress.collect { progress ->
                progress?.toFloat()?.div(HUNDRED)?.coerceAtLeast(MIN_PROGRESS)?.let {
                    calibrationProgress.emit(it)
                }
            }
        }
    }

    private fun collectLiveNavigationUpdates() {
        viewModelScope.launch {
            // The sampled position value is not used; it only paces route redraws. When there is
            // no current floor, -1 is passed as the floor order.
            combine(
                positionManager.currentPosition.sample(ROUTE_SAMPLING_PERIOD_MILLIS),
                navigationManager.route
            ) { _, route ->
                mapContentManager.setRoute(route, buildingManager.currentFloor.value?.order ?: -1)
            }.collect()
        }
        viewModelScope.launch {
            // Navigation errors take the same path as positioning errors: the errors flow, then
            // the tracker.
            navigationManager.errors.collect {
                processErrors(it)
                navigationTracker.onError(it.message.orEmpty())
            }
        }
    }

    private fun collectMapFocusUpdates() {
        viewModelScope.launch(keepTasksActiveJob) {
            // Focus is fed a position at most every 500 ms, which limits camera updates.
            positionManager.currentPosition.sample(MAP_FOCUS_SAMPLING_PERIOD_MILLIS)
                .collect {
                    mapFocusManager.updatePosition(it)
                }
        }
    }

    private fun observeNavFlowEvent() {
        viewModelScope.launch {
            navFlowEvent
                .distinctUntilChanged()
                .collect { event ->
                    when {
                        event is NavFlowEvent.PositioningLockAcquired -> {
                            // A new lock logs the position-presented analytics event and hides the
                            // card in region-highlight mode. It sets lockAcquired, so later
                            // unlocked fixes count as LostLock and not PositioningStarted.
                            this@WayFinderNavigationViewModelImpl.logAnalyticsEvent(
                                LanlezaAnalyticsEvent.USER_POSITION_PRESENTED
                            )
                            if (isRegionHighlight) {
                                productCardViewState.value = ProductCardViewState.SHOW_NOTHING
                            }
                            lockAcquired = true
                        }

                        event == NavFlowEvent.PositioningStarted || event == NavFlowEvent.LostLock -> {
                            // The distance-loading card appears only for PDP navigation without a
                            // region highlight. A LostLock also marks the lock as lost, so the
                            // next lock is emitted as reacquired.
                            productCardViewState.value =
                                if (!isRegionHighlight && isFromPdp)
                                    ProductCardViewState.SHOW_DISTANCE_LOADING
                                else ProductCardViewState.SHOW_NOTHING
                            cancelRecenterJob()
                            if (event == NavFlowEvent.LostLock) isLockLostAtLeastOnce = true
                        }

                        event == NavFlowEvent.NotStarted -> {
                            // Returning to idle resets both lock flags and the progress bar, and
                            // restores the PDP card state.
                            isLockLostAtLeastOnce = false
                            lockAcquired = false
                            lockProgress.value = null
                            resetProductCardState()
                        }
                    }
                }
        }
    }
    override fun onMapInteraction(touchEvent: TouchEvent?) {
        // A touch start hands control to the user and drops any pending recenter; for PDP
        // navigation without a region highlight, auto-focus is turned back on. Any other event,
        // including null, ends the interaction.
        if (touchEvent == TouchEvent.TouchStarted) {
            mapFocusManager.onMapInteractionStarted()
            cancelRecenterJob()
            if (isFromPdp && !isRegionHighlight) mapFocusManager.enableAutoFocus()
        } else {
            mapFocusManager.onMapInteractionEnded()
        }
    }

    override fun logAnalyticsEvent(analytics: LanlezaAnalyticsEvent) {
        analyticsManager.logEvent(analytics)
    }
}
