package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Constants
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The AltPickupPersonDeeplinkState members are forwarded to a fresh Impl created with each view
 * model, so that state does not outlive this instance.
 */
class HomeViewModel: BaseViewModel(),
    LifecycleObserver,
    AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl()
{
    private var isComingFromDeepLinking: Boolean = false
    private var homeHeroFlexCardsABTestExperience: Boolean = false

    private lateinit var timeStampPreferences: TimeStampPreferences
    private var hasContentLoaded: Boolean = false
    private var selectedStoreId: String = ""
    private var dugArrivalOrderId: String? = null
    private var showErrorStateInDugArrivalFlow: Boolean = false
    private var showErrorDirectlyInDugArrivalFlow: Boolean = false
    private var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    private var isMTOOrderInProgress: MutableLiveData<Boolean> = MutableLiveData()
    private var mtoOrder: MutableLiveData<OrderHistoryInProgressOrdersModel> =
        MutableLiveData()
    private var isGamHeroBannerAdPending = false
    private var isGamFlexCardAdPending = false
    private var isIsmIconClicked: Boolean = false
    private var isISMEnabled: Boolean = false
    private var isIsmHomeVisible: Boolean = false
    private var isFetchingGoogleAds = false

    private var isFetchingHomeData = false

    private var waitUtilProfileDataFetch: Boolean = false

    private lateinit var placementBeaconsLiveData: MutableLiveData<PlacementBeacons>

    private var isOmniQuickStartCallInProgress: Boolean = false

    private var previousOrderCount: Int = 0
    private lateinit var navigateToDugArrivalFlow: MutableLiveData<Boolean>
    private lateinit var checkForAutomaticDugArrivalFlow: MutableLiveData<Boolean>
    private var dugArrivalTriggered: Boolean = false

    private lateinit var orderHistoryLiveData: MutableLiveData<OrderSummaryBaseUiModel?>

    private lateinit var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience


    private var trackOrderStatusWismoImpression: String? = null
    private var yearEndReviewHaloNav: NavOptions? = null

    /**
     * Queue executor to execute queue of tasks
     */
    private val queueExecutor = QueueExecutor()

    fun isFetchingGoogleAds(): Boolean {
        return isFetchingGoogleAds
    }

    fun setFetchingGoogleAds(fetchingGoogleAds: Boolean) {
        isFetchingGoogleAds = fetchingGoogleAds
    }

    fun setFetchingHomeData(fetchingHomeData: Boolean) {
        isFetchingHomeData = fetchingHomeData
    }

    fun setWaitUtilProfileDataFetch(waitUtilProfileDataFetch: Boolean) {
        this.waitUtilProfileDataFetch = waitUtilProfileDataFetch
    }

    fun getQueueExecutor(): QueueExecutor {
        return queueExecutor
    }

    fun setComingFromDeepLinking(value: Boolean) {
        this.isComingFromDeepLinking = value
    }

    fun setHomeHeroFlexCardsABTestExperience(homeHeroFlexCardsABTestExperience: Boolean) {
        this.homeHeroFlexCardsABTestExperience = homeHeroFlexCardsABTestExperience
    }

    fun getSelectedStoreId() = selectedStoreId
    fun setSelectedStoreId(value: String) {
        selectedStoreId = value
    }


    fun getDugArrivalOrderId() = dugArrivalOrderId
    fun setDugArrivalOrderId(dugArrivalOrderId: String?) {
        this.dugArrivalOrderId = dugArrivalOrderId
    }

    fun setDugArrivalTriggered(dugArrivalTriggered: Boolean) {
        this.dugArrivalTriggered = dugArrivalTriggered
    }

    fun getShowErrorStateInDugArrivalFlow() = showErrorStateInDugArrivalFlow
    fun setShowErrorStateInDugArrivalFlow(showErrorStateInDugArrivalFlow: Boolean) {
        this.showErrorStateInDugArrivalFlow = showErrorStateInDugArrivalFlow
    }

    fun getShowErrorDirectlyInDugArrivalFlow() = showErrorDirectlyInDugArrivalFlow
    fun setShowErrorDirectlyInDugArrivalFlow(showErrorDirectlyInDugArrivalFlow: Boolean) {
        this.showErrorDirectlyInDugArrivalFlow = showErrorDirectlyInDugArrivalFlow
    }

    fun setPreviousOrderCount(count: Int) {
        previousOrderCount = count
    }

    fun isOmniQuickStartCallInProgress(): Boolean {
        return isOmniQuickStartCallInProgress
    }

    fun setOmniQuickStartCallInProgress(omniQuickStartCallInProgress: Boolean) {
        isOmniQuickStartCallInProgress = omniQuickStartCallInProgress
    }

    /**
     * Setter for the OmniQuickStart cart AB test flag
     */
    fun setOmniQuickStartCartABTestFlag(omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience) {
        this.omniQuickStartCartABTestFlag = omniQuickStartCartABTestFlag
    }

    fun setTimeStampPreferences(timeStampPreferences: TimeStampPreferences) {
        this.timeStampPreferences = timeStampPreferences
    }

    fun setNavigateToDugArrivalFlow(navigateToDugArrivalFlow: MutableLiveData<Boolean>) {
        this.navigateToDugArrivalFlow = navigateToDugArrivalFlow
    }

    fun setCheckForAutomaticDugArrivalFlow(checkForAutomDugArrivalFlow: MutableLiveData<Boolean>) {
        this.checkForAutomaticDugArrivalFlow = checkForAutomDugArrivalFlow
    }

    fun getOrderHistoryInProgressOrdersModel() = orderHistoryInProgressOrderModel
    fun setOrderHistoryInProgressOrderModel(orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel?) {
        this.orderHistoryInProgressOrderModel = orderHistoryInProgressOrderModel
    }

    fun isMTOOrderInProgress() = isMTOOrderInProgress

    fun getMtoOrder() = mtoOrder

    /**
     * Swaps the LiveData instance itself. Observers attached to the previous instance get no
     * further updates, so this must happen before anything observes getMtoOrder().
     */
    fun setMtoOrder(mtoOrder: MutableLiveData<OrderHistoryInProgressOrdersModel>) {
        this.mtoOrder = mtoOrder
    }

    /**
     * Same as setMtoOrder: replaces the instance returned by isMTOOrderInProgress(), and earlier
     * observers are left on the old one.
     */
    fun setMTOOrderInProgress(mtoOrderInProgress: MutableLiveData<Boolean>) {
        isMTOOrderInProgress = mtoOrderInProgress
    }

    var welcomeOfferResponse: DealUiModel? = null

    /**
     * Sets both flags in one call so the two ad states cannot be left half-updated by separate
     * setters.
     */
    fun setGamAdLoadingState(
        heroBannerPending: Boolean,
        gamFlexCardAdPending: Boolean,
    ) {
        this.isGamHeroBannerAdPending = heroBannerPending
        this.isGamFlexCardAdPending = gamFlexCardAdPending
    }

    fun isGamHeroBannerAdPending() = isGamHeroBannerAdPending
    fun setGamHeroBannerAdPending(gamHeroBannerAdPending: Boolean) {
        this.isGamHeroBannerAdPending = gamHeroBannerAdPending
    }

    fun isGamFlexCardAdPending() = isGamFlexCardAdPending

    fun setGamFlexCardAdPending(gamFlexCardAdPending: Boolean) {
        this.isGamFlexCardAdPending = gamFlexCardAdPending
    }

    /**
     * placementBeaconsLiveData is lateinit. Calling this before setPlacementBeaconsLiveData throws
     * UninitializedPropertyAccessException.
     */
    fun getPlacementBeaconsLiveData() = placementBeaconsLiveData

    fun setPlacementBeaconsLiveData(placementBeaconsLiveData: MutableLiveData<PlacementBeacons>) {
        this.placementBeaconsLiveData = placementBeaconsLiveData
    }

    fun isISMEnabled(): Boolean {
        return isISMEnabled
    }

    fun setISMEnabled(isISMEnabled: Boolean) {
        this.isISMEnabled = isISMEnabled
    }

    fun isIsmHomeVisible(): Boolean {
        return isIsmHomeVisible
    }

    fun setIsmHomeVisible(isIsmHomeVisible: Boolean) {
        this.isIsmHomeVisible = isIsmHomeVisible
    }

    fun getHasContentLoaded() = hasContentLoaded
    fun setHasContentLoaded(isContentLoaded: Boolean) {
        hasContentLoaded = isContentLoaded
    }

    fun setTrackOrderStatusWismoImpression(trackOrderStatusWismoImpression: String?) {
        this.trackOrderStatusWismoImpression = trackOrderStatusWismoImpression
    }

    fun setIsmIconClicked(ismIconClicked: Boolean) {
        isIsmIconClicked = ismIconClicked
    }

    fun isIsmIconClicked(): Boolean {
        return isIsmIconClicked
    }

    fun setOrderHistoryLiveData(orderHistoryLiveData: MutableLiveData<OrderSummaryBaseUiModel?>) {
        this.orderHistoryLiveData = orderHistoryLiveData
    }

    fun setYearEndReviewHaloNav(NavOptions: NavOptions?) {
        yearEndReviewHaloNav = NavOptions
    }

    /**
     * This class responsible to queue tasks and execute them
     */

    inner class QueueExecutor {
        private val queue: Queue<() -> Unit> = ConcurrentLinkedQueue()

        private var future: ScheduledFuture<*>? = null

        /**
         * Executor Service for the scheduled task
         */
        private var executorService: ScheduledExecutorService? = null

        // Delay in milliseconds after which the queued tasks are executed
        internal var timeout: Long = 8000
        /**
         * While true, queueJob runs every job immediately, whatever the profile wait or login
         * state.
         */
        internal var overrideAndExecuteJobs: Boolean = false


        fun queueJob(job: () -> Unit) {
            //If waitForProfileDataFetch is set to false execute the job then and there
            if (getWaitUtilProfileDataFetch().not() or overrideAndExecuteJobs or getLoginPreferences().isLoggedIn().not()) {
                job()
            } else {
                queue.offer(job)
                // If future is not scheduled or not running then only schedule the timer task
                if (future == null || future!!.isDone)
                    scheduleTimerTask()
            }
        }

        fun pause() {
            // Turns the override back off, so jobs are queued again while the profile wait is on.
            overrideAndExecuteJobs = false
        }

        /**
         * On profile data fetch complete cancel the timer scheduled task and execute the queued tasks
         */
        fun onProfileDataFetchComplete() {
            // cancel(false) does not interrupt a timer drain that is already running, so two
            // drains can overlap. poll hands each job to only one of them, so no job runs twice.
            future?.cancel(false)
            executeTasks()
        }

        /**
         * On destroy shutdown the scheduler
         */
        fun destroy() {
            // A plain shutdown still lets an already scheduled delayed task fire by default, and
            // the queue is not cleared here. Pending jobs may still run once after destroy.
            getExecutorService()?.shutdown()
            executorService = null
            future = null
        }

        fun cancelTasks() {
            // cancel(true) interrupts a drain in progress. The cleared jobs are dropped and never
            // run.
            future?.cancel(true)
            future = null
            queue.clear()
        }

        /**
         * Get the existing executor service or creates a single thread executor service
         */
        private fun getExecutorService(): ScheduledExecutorService? {
            // Created lazily, so after destroy the next scheduled timer gets a new single-thread
            // executor.
            if (GeoExt.isNull(executorService)) {
                executorService = Executors.newSingleThreadScheduledExecutor()
            }
            return executorService
        }

        /**
         * Scheduling the timer task which triggers after given timeout
         */
        private fun scheduleTimerTask() {
            // Runs on the executor's background thread, so queued jobs can run off the main thread
            // when the timeout wins.
            future = getExecutorService()?.schedule(
                Runnable { executeTasks() },
                timeout,
                TimeUnit.MILLISECONDS
            )
        }

        /**
         * Execute all the available tasks in the queue
         */
        internal fun executeTasks() {
            // Cleared before draining so that a job queued after the drain starts a fresh timer
            // instead of seeing a stale future.
            future = null
            // Jobs offered while the loop runs are picked up in the same pass. The queue is
            // concurrent, so it can be filled from other threads during the drain.
            while (queue.isNotEmpty()) {
                val function = queue.poll()
                function?.invoke()
            }
        }
    }

    /**
     * These are shared by every HomeViewModel and are not reset when one is cleared. They persist
     * for the life of the process.
     */
    companion object {
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        var lastVisitedPositionInCarousel: Int = 0
    }


}
