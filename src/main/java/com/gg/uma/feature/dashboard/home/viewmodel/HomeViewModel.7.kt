package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.gg.uma.feature.personalization.splashscreen.usecase.P13NRecommendationsUseCaseImpl
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.getAltPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val geoRepo: GeoFenceRepository? = null,
    private val homeUseCase: HomeUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val selectedStoreUseCase: SelectedStoreUseCase,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val casSharedPrefWrapper: CasSharedPrefWrapper,
    val p13NRecommendationsUseCaseImpl: P13NRecommendationsUseCaseImpl,
    private val orderRepository: OrderRepository,
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState  {
    private val _homeLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val homeDataList = mutableListOf<BaseUiModel>()

    private var lastClickTime = 0L
    private var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    private var showErrorStateInDugArrivalFlow: Boolean = false
    private var isComingFromDeepLinking: Boolean = false
    private var showErrorDirectlyInDugArrivalFlow: Boolean = false

    private val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()

    private val _clipDealSuccess = MutableLiveData<Boolean>()

    private val _p13NRecommendationsResponseLiveData =
        SingleLiveEvent<Resource<P13NRecommendationsResponse>>()
    private val popularItemsViewList = mutableListOf<BaseUiModel>()


    /**
     * Only in-progress orders whose serviceType is "DUG", in any letter case, affect the arrival
     * flow.
     */
    private fun updateDUGFlags(dataModel: BaseUiModel) {
        if (dataModel is OrderHistoryInProgressOrdersModel && dataModel.serviceType?.equals(
                "DUG",
                ignoreCase = true
            ) == true
        ) {
            if (dataModel.event == OrderHistoryObject.Event.PICKED_UP) {
                // The stored isOrderPickedUp flag makes the arrival-flow setup run once per
                // pickup. If geoRepo or its prefs are null, the comparison is not false and this
                // is skipped.
                if (geoRepo?.geoPrefs?.isOrderPickedUp == false) {
                    geoRepo?.geoPrefs?.isOrderPickedUp = true
                    setDataForDugArrivalFlow(
                        isComingFromDeepLinking,
                        true
                    )
                }
                // This runs on every PICKED_UP event, whether or not the flag was already set.
                showErrorStateForDeepLinkDugArrivalFlow()
            } else {
                if (dataModel.event?.isDugArrivalFlowEvent == true) {
                    setDataForDugArrivalFlow(
                        isComingFromDeepLinking,
                        true
                    )
                }
            }
        }
    }

    /**
     * Refresh the recycler view
     */
    private fun updateRecyclerView() {
        // In store mode the popular items are not inserted, but the list is still published below.
        if (homeUseCase.isInStoreMode()){
            addBIACarouselInStoreMode()
        }
        else{
            // The containsAll check keeps repeated refreshes from inserting the popular items
            // twice. An empty popularItemsViewList always passes it, so nothing is added.
            if (!homeDataList.containsAll(popularItemsViewList)) {
                if (homeDataList.isEmpty()) {
                    homeDataList.addAll(popularItemsViewList)
                } else {
                    homeDataList.addAll(getBuyAgainIndex(), popularItemsViewList)
                }
            }
        }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    /**
     * Returns the position right after the first anchor module found, trying anchors in this
     * order: QuickBannerUiModel, FeatureNavigationUiModel, a flex two-equal-horizontal AEM zone
     * with zoneNumber 0, HeroCarouselUiModel, OrderHistoryCarouselUiModel, ShoppingModeUiData,
     * then HaloNavUiModel. For example, a QuickBannerUiModel at index 2 gives 3.
     */
    @VisibleForTesting
    internal fun getBuyAgainIndex(): Int {
        val buyAgainModule = homeDataList.filterIsInstance<QuickBannerUiModel>().firstOrNull()
        val index = if (buyAgainModule !== null) {
            homeDataList.indexOf(buyAgainModule)
        } else {
            homeDataList.filterIsInstance<FeatureNavigationUiModel>().firstOrNull()?.let {
                homeDataList.indexOf(it)
            } ?: run {
                homeDataList.filterIsInstance<AEMZoneUiModel>().find { aemZoneUiModel ->
                    aemZoneUiModel.isFlexModuleTwoEqualHorizontal && aemZoneUiModel.zoneNumber == 0
                }?.let {
                    homeDataList.indexOf(it)
                } ?: run {
                    homeDataList.filterIsInstance<HeroCarouselUiModel>().firstOrNull()?.let {
                        homeDataList.indexOf(it)
                    } ?: run {
                        homeDataList.filterIsInstance<OrderHistoryCarouselUiModel>().firstOrNull()
                            ?.let {
                                homeDataList.indexOf(it)
                            } ?: run {
                            homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
                                ?.let { homeDataList.indexOf(it) } ?: run {
                                // When no anchor exists, the function returns 0 directly, skipping
                                // the + 1, so items go at the top of the list.
                                homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()?.let {
                                    homeDataList.indexOf(it)
                                } ?: return 0
                            }
                        }
                    }
                }
            }
        }
        return index + 1
    }

    fun startDugArrivalFlow(isDugArrivalEnabled: Boolean) {
        // Nothing happens while an alternate-pickup check-in deeplink or form is active.
        if (!isFromAltPickupCheckInEmailDeeplink() && getAltPickupFormDestinationFromDeepLink().value != true && isAltPickupFormFragment().value != true) {
            if (isDugArrivalEnabled) {
                // Taps within 1000 ms of the last accepted one are ignored. elapsedRealtime is
                // monotonic, so changing the wall clock cannot break the debounce. The debounce
                // covers only the enabled branch.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                geoRepo?.geoPrefs?.ossMessageClicked = true
                lastClickTime = SystemClock.elapsedRealtime()
                showErrorStateInDugArrivalFlow = true
                showErrorDirectlyInDugArrivalFlow = true
                navigateToDugArrivalFlow.postValue(true)
            } else {
                screenNavigationLiveData.value = ScreenNavigation(3001)
            }
        }
    }

    fun ebtSnapWebUrl(banner: String?): String {
        // A null banner is passed on as an empty string.
        return orderRepository.getFormatedSnap2WebTextAndUrl(
            bannerDisclaimerPreferences.snapv2OssUrl,
            false,
            banner ?: ""
        )
    }

    fun topDealsItem() {
        // The fetch runs on the IO dispatcher, which is why the result is posted rather than
        // assigned.
        viewModelScope.launch(Dispatchers.IO) {
            _p13NRecommendationsResponseLiveData.postValue(
                p13NRecommendationsUseCaseImpl.fetchDeclineCLVDealsRecommendations(
                    null,
                    PersonalizationPlacement.UMA_SPLASH.value,
                    21,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Check whether the dug arrival flow is supported and enabled for the order
     */
    fun isDugArrivalFlowEnabled(order: OrderHistoryInProgressOrdersModel): Boolean {
        // serviceType must equal "DUG" exactly here, and isDugArrivalEnabled must be true, not
        // null.
        return order.event?.isDUGArrivalSupported == true && order.serviceType == "DUG" && order.isDugArrivalEnabled == true
    }

    fun shouldShowCasScreenAutomaticallyPickupReadyEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        if (!UtilFeatureFlagRetriever.isCustomerApprovedSubstitutionEnabled()) return false
        // Approved substitutions qualify whether or not the screen was shown before. Out-of-stock
        // items qualify only if it has not been shown for this order number.
        val hasSubstitution = dataModel.isApprovedSubsEnabled == true ||(dataModel.hasOutOfStock == true && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false)
        // Delivery orders qualify only when the all-delivery-events flag is on.
        return (isDugArrivalFlowEnabled(dataModel) || (UtilFeatureFlagRetriever.isCasEnabledForAllDeliveryEvents() && dataModel.serviceType == "DELIVERY")) && hasSubstitution
    }

    fun shouldShowCasScreenAutomaticallyPackedEvent(dataModel: OrderHistoryInProgressOrdersModel): Boolean {
        // Either kind of substitution is enough, but the screen is shown at most once per order
        // number.
        val hasSubstitution = dataModel.hasOutOfStock == true || dataModel.isApprovedSubsEnabled == true
        return hasSubstitution && casSharedPrefWrapper.wasCasShownBefore(dataModel.orderNumber) == false
    }

    fun isCurrentShoppingModeInStore(): Boolean {
        return selectedStoreUseCase.isCurrentShoppingModeInStore()
    }

    // check for dug arrivalV2 is enabled and that's it
    fun dugArrivalV2Enabled(dataModel: OrderHistoryInProgressOrdersModel): Boolean {

        return dataModel.event?.isDugArrivalFlowEvent == true && dataModel.serviceType == "DUG" && dataModel.isDugArrivalEnabled == true
    }

    /**
     * Triggers clip effort for the respective item
     * @param dealUiModel Item model which is clipped
     * @param offerId Offer id of the selected clip deal
     */

    fun clipOffer(
        dealUiModel: DealUiModel? = null, offerId: String, isTopDeal: Boolean = false,
        ) = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so the LiveData values below can be set
        // synchronously.
        getCheckEmailPresent().call()
            val result = clipOfferUseCase.clipOffer(offerId, dealUiModel)
            // Top deals report through _clipDealSuccess. Other deals report through the
            // error-dialog event and are marked clipped locally on any non-error status.
            if (!isTopDeal) {
                if(result.status == Status.ERROR) {
                    LogAdapter.debug("CoroutineScope", "ErrorClipOffer", true)
                    _clipErrorDialogLiveData.value = true
                } else {
                    dealUiModel?.isClipped = true
                    _clipErrorDialogLiveData.value = false
                }
            }
            else {
                if(result.status == Status.ERROR) {
                    LogAdapter.debug("CoroutineScope", "ErrorClipOffer", true)
                    _clipDealSuccess.value = false
                } else {
                    _clipDealSuccess.value = true
                }
            }
        }

}
