package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCaseImpl
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.ui.map.abwayfinder.di.Di
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences,
    private val umaSystemPreference: UMASystemPreference
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {
    @JvmField
    var forciblyLaunchExistingLanding: Boolean = false

    /**
     * Tears down in order: the foreground service, then the polling job, then the stored store
     * object, so startTaskToVerifyUserStillInStoreOrNot does nothing afterwards. The final
     * positioning stop is suspended, so it runs on viewModelScope and may finish after this method
     * returns.
     */
    fun stopPositioning() {
        stopStoreMapForegroundService()
        backgroundPositionManager.stopPollingUserLocationJob()
        autoIsmEnteredStoreDugObject = null
        viewModelScope.launch {
            backgroundPositionManager.stopPositioning()
        }
    }

    /**
     * This method will stop the foreground service
     */
    fun stopStoreMapForegroundService() {
        val appContext = Settings.GetSingltone().appContext
        StoreMapPositioningForeGroundService.stopService(appContext)
    }

    fun checkAndStopPositioning(currentStoreId: String) {
        viewModelScope.launch {
            backgroundPositionManager.checkAndStopPositioning(currentStoreId)
        }
    }

    fun startPositioningStateObserver(context: Context) {
        viewModelScope.launch {
            // Collects until viewModelScope is cancelled. Each call adds another collector.
            backgroundPositionManager.positionManager.positioningState.collect(
                PositioningStateCollector(this@MainActivityViewModel, context)
            )
        }
    }

    private var autoIsmEnteredStoreDugObject: DugObject? = null
    private val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()

    /**
     * Whether the background positioning should be started
     */
    private fun shouldStartBackgroundPositioning(): Boolean {
        // All four conditions must hold. The remote flag defaults to false when it is absent.
        return Utils.isOmniAutoPickPathEnabled(userPreferences.storeId)
                && !userPreferences.autoIsmSession
                && umaSystemPreference.getBoolean("BackGroundLocationEnabled", false)
                && loginPreferences.isLoggedIn()
    }

    fun startTaskToVerifyUserStillInStoreOrNot() {
        // Does nothing when no store object is held, which is always the case after
        // stopPositioning.
        autoIsmEnteredStoreDugObject?.apply {
            backgroundPositionManager.verifyUserIsStillInStoreOrNot(latitude, longitude)
        }
    }

    /**
     * Built on first access, which also initializes Di if needed.
     */
    val backgroundPositionManager: BackgroundPositionManager by lazy {
        createBackgroundPositionManager()
    }

    private fun createBackgroundPositionManager(): BackgroundPositionManager {
        // Di must be initialized before any of its managers are requested.
        if (!Di.isInitialized()) Di.initialize()
        val wayFinderLoginUseCase = WayFinderLoginUseCaseImpl(
            credentialsManager = Di.getCredentialsManager(),
            buildingManger = Di.getBuildingManager()
        )
        return BackgroundPositionManager(
            buildingManager = Di.getBuildingManager(),
            positionManager = Di.getPositionManager(),
            wayFinderLoginUseCase = wayFinderLoginUseCase
        )
    }

    fun updateBackgroundLocationAppSettingsState(isToggleDisabled: Boolean) {
        // Assigning value directly must happen on the main thread.
        backgroundLocationAppSettingsStateLiveData.value = isToggleDisabled
    }

    var prefetchMilliSeconds: Long = 0
        private set

    /**
     * This method calls  abtesting for new landing screen
     * and posts result to LiveData
     */
    fun getSignInSignUpContentValue() {
        ABTestingHelper.performSingleAdobeTargetRetrieveWithCallback(
            moduleName = "ACIP42433",
            trackEvent = "",
            addMboxToCollection = true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // True only for the prefetch response type whose test value is "b", in any
                    // case. A null or empty value gives false.
                    val isPrefetchLaunchNewSignInSignUpFlow =
                        (responseV2 is ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow) &&
                                isNotNullOrEmpty(responseV2.abTestValue) && responseV2.abTestValue.equals(
                            "b",
                            ignoreCase = true
                        )
                    if (isPrefetchLaunchNewSignInSignUpFlow) {
                        // Elapsed milliseconds since the prefetch started. It stays 0, and so
                        // measures from the epoch, until callAdobeTargetPrefetchForLandingScreen
                        // has run.
                        val t = System.currentTimeMillis() - prefetchMilliSeconds
                        logDebug(
                            "MainActivityVM",
                            if (forciblyLaunchExistingLanding) getString(
                                R.string.force_launch_true,
                                t
                            )
                            else getString(R.string.force_launch_false),
                            true
                        )
                        // Cleared only when the new flow is chosen. Otherwise the flag keeps its
                        // current value.
                        forciblyLaunchExistingLanding = false
                    } else {
                        logDebug(
                            "MainActivityVM",
                            getString(R.string.force_launch_false),
                            true
                        )
                    }
                    // postValue delivers the result even when the callback arrives off the main
                    // thread.
                    adobeTargetNewLandingRetrieveLiveData.postValue(
                        isPrefetchLaunchNewSignInSignUpFlow
                    )
                }
            }
        )
    }

    /**
     * This method calls  abtesting prefetch for new landing screen
     */
    fun callAdobeTargetPrefetchForLandingScreen() {
        prefetchMilliSeconds = System.currentTimeMillis()
        // Runs in a standalone IO scope, so viewModelScope cancellation does not stop it.
        CoroutineScope(Dispatchers.IO).launch {
            ABTestingHelper.performSingleAdobeTargetPrefetchWithCallback(
                addMboxToCollection = false,
                moduleName = "ACIP42433",
                callBack = AdobeTargetPrefetchCallBack(this@MainActivityViewModel)
            )
        }
    }

    fun getTwoWayOrderDetailsTitle(model: ItemDetailsTwoWayHeaderUiModel) =
        when (model.type) {
            OrderDetailsItemType.ITEM_BASE_REFUND_LINKED_TO_ORDER -> {
                getString(R.string.refund)
            }

            OrderDetailsItemType.ITEMS_OOS_BASE -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    // Produces the title followed by the pluralised count, for example the
                    // out-of-stock title plus the quantity text for 3. A null size counts as 0.
                    getCombinedTitle(R.string.oos_small, model.size ?: 0)
                } else {
                    getString(R.string.oos_small)
                }
            }

            OrderDetailsItemType.SUBSTITUTIONS_BASE -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    getCombinedTitle(R.string.substitutions_header, model.size ?: 0)
                } else {
                    // Picking and pre-pick orders both show the reviewed-substitutions title.
                    if (model.orderStatus?.isPickingEvent() == true)
                        getString(R.string.two_way_reviewed_substitutions)
                    else if (model.orderStatus?.isPrePickEvent() == true)
                        getString(R.string.two_way_reviewed_substitutions)
                    else getString(R.string.substitutions_header)
                }
            }

            OrderDetailsItemType.SUBSTITUTION_WITHOUT_REPLACEMENT_BASE -> {
                getString(R.string.sub_without_replacement_sub_title)
            }

            OrderDetailsItemType.ITEM_BASE_TWO_WAY_ITEMS_TO_REVIEW -> {
                getString(R.string.two_way_items_to_review, model.size)
            }

            // Remaining item base types
            else -> {
                if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled() &&
                    model.isPostPickingEvent() == true
                ) {
                    getCombinedTitle(R.string.your_order_title_shopped, model.size ?: 0)
                } else {
                    getString(
                        model.orderStatus?.getItemsSubSectionTitle()
                            ?: R.string.item_details
                    )
                }
            }
        }

    private fun getCombinedTitle(resourceInt: Int, count: Int): String {
        val context = Settings.GetSingltone().appContext
        // Without an app context the title is empty.
        return if (context != null) {
            context.getString(resourceInt) + context.resources.getQuantityString(
                R.plurals.your_order_number_of_items,
                count,
                count
            )
        } else {
            ""
        }
    }

    /**
     * The event is created only when first requested.
     */
    private val oosFindSubstitutionLazy =
        lazy { SingleLiveEvent<Boolean>() }

    fun getOosFindSubstitution(): SingleLiveEvent<Boolean> =
        oosFindSubstitutionLazy.value

    fun openFindSubstitutionBottomSheet() {
        getOosFindSubstitution().value = true
    }

    /**
     * Maps each sponsored beacon id to whether its impression has been tracked.
     */
    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()
    /**
     * Tracks the sponsored products that are visible in the list and not viewed yet
     */
    fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        val layoutManager =
            recyclerView.layoutManager
        val firstVisibleItemPosition =
            layoutManager?.let {
                firstVisibleItemPosition(it)
            } ?: -1
        val lastVisibleItemPosition =
            layoutManager?.let {
                lastVisibleItemPosition(it)
            } ?: -1
        val adapter = recyclerView.adapter as? ProductAdapter
        val size = adapter?.products?.size ?: 0

        // Skips tracking when there is no layout manager, nothing is visible, or the adapter has
        // no products.
        if (firstVisibleItemPosition != -1 &&
            lastVisibleItemPosition != -1 &&
            size > 0
        ) {
            // Ensure lastVisibleItemPosition is within bounds
            val validLastPosition =
                if (lastVisibleItemPosition >= size) {
                    // Clamps to the last product index. For example, 5 products with a last
                    // visible position of 7 scans up to index 4.
                    size - 1
                } else {
                    lastVisibleItemPosition
                }
            if (firstVisibleItemPosition <= validLastPosition) {
                // The products size is read once before the loop. If the list shrinks while the
                // loop runs, get throws, the error is logged and the remaining positions are
                // skipped.
                try {
                    for (i in firstVisibleItemPosition..validLastPosition) {
                        val currentItem =
                            adapter?.products?.get(i)
                        currentItem?.let {
                            if (isSponsoredProductNotViewed(it)) {
                                val view =
                                    layoutManager?.findViewByPosition(i)
                                // Tracks an impression only when the item's view is horizontally
                                // visible, not just bound to an adapter position.
                                if (ViewVisibilityChecker.isProductHorizontallyVisible(view)) {
                                    trackSponsoredProduct(it)
                                }
                            }
                        }
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    LogAdapter.error(MainActivityViewModel::class.java.simpleName, ex.message)
                }
            }
        }
    }

    /**
     * New beacon ids start as not viewed. Ids already present keep their state, so a refreshed
     * list does not re-arm tracked impressions. Items without a beacon id are ignored.
     */
    fun setSponsoredAdsTracker(items: MutableList<ProductModel>) {
        val filterList = items.filter { it.showSponsored }
        filterList.forEach { item ->
            item.onViewBeaconId?.let {
                if (!sponsoredAdsImpressionTracker.containsKey(it)) {
                    sponsoredAdsImpressionTracker[it] = false
                }
            }
        }
    }
}
