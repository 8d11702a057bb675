/*
 * Collects home screen resources and turns each one into the rows the home screen shows,
 * publishing them through the view model's live data. On failure it drops pagination progress
 * rows, republishes what is left and shows the error message at most once. On success it rebuilds
 * homeDataList from the data, then inserts the kitchen carousel, order history, buy-again items,
 * zone rows and finally a halo nav row at the front. The collector reads and changes many
 * HomeViewModel fields directly, and it assigns LiveData values with setValue, so emits must
 * arrive on the main thread.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes into homeViewModel; after a successful emit, store supplies the shopping mode and zip
 * code that are recorded.
 */
internal class HomeViewModelFetchDataForHomeScreenCollector<T>(
    private val homeViewModel: HomeViewModel,
    private val store: SelectedStoreInfo,
    private val scope: CoroutineScope
) : FlowCollector<Resource<out List<BaseUiModel>>> {
    /**
     * Rebuilds homeDataList from one emitted resource, then always clears isFetchingHomeData, on
     * error as well as on success.
     */
    override suspend fun emit(resource: Resource<out List<BaseUiModel>>) {
        // The shimmer is hidden only when the UCA preference update is known not to be loading; a
        // true or null value leaves it showing.
        if(homeViewModel._updateUCAPrefLoading.value == false) {
            homeViewModel._showShimmerView.value = false
        }
        // The timer is stopped on every emit, whether or not it succeeds.
        stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        if (resource.status != Status.SUCCESS) {
            LogAdapter.debug(
                tag = "CoroutineScope",
                msg = "ErrorFetchDataForHomeScreen",
                leaveADBreadcrumb = true
            )
            // Only the progress rows are removed; all other rows stay as they were before the
            // failed load.
            homeViewModel.homeDataList.removeIf { it is VerticalPaginationProgress }
            homeViewModel._homeLiveData.value = RecyclerDataWrapper(homeViewModel.homeDataList)
            // shouldShowError works as a one-shot flag: it is reset before posting, so later
            // failures stay silent until something sets it again. A null message is posted as an
            // empty string.
            if (homeViewModel.shouldShowError) {
                homeViewModel.shouldShowError = false
                homeViewModel.errorMessageLiveData.value = resource.message ?: ""
            }
        } else {
            // The list is rebuilt on each success; if data is null, it starts empty before the
            // inserts below.
            homeViewModel.homeDataList.clear()
            resource.data?.let { homeViewModel.homeDataList.addAll(it) }

            // Outside ISM, the first shopping mode row moves out of the list and into its own live
            // data.
            if (!homeViewModel.isInIsm()) {
                resource.data?.filterIsInstance<ShoppingModeUiData>()?.firstOrNull()?.let {
                    homeViewModel.shoppingModeUiDataLiveData.value = it
                    homeViewModel.homeDataList.remove(it)
                }
            }
            if (homeViewModel.loginPreferences.isLoggedIn) {
                homeViewModel.myKitchenDataList.value?.let {
                    // The bounds are inclusive of size, so an index equal to size appends. For
                    // example, with 5 rows, index 5 goes at the end and index 6 is skipped.
                    if (homeViewModel.getMyKitchenIndex() >= 0 &&
                        homeViewModel.getMyKitchenIndex() <= homeViewModel.homeDataList.size
                    ) {
                        homeViewModel.homeDataList.add(
                            homeViewModel.getMyKitchenIndex(),
                            MyKitchenCarouselUIModel(it)
                        )
                    }
                }
            }
            // Unlike the kitchen insert, this one has no range check, so getOrderHistoryIndex()
            // must lie between 0 and the current size.
            homeViewModel.orderHistoryLiveData.value?.let {
                homeViewModel.homeDataList.add(
                    homeViewModel.getOrderHistoryIndex(),
                    it
                )
            }
            if (!homeViewModel.homeUseCase.isInStoreMode) {
                // An empty popularItemsViewList counts as already contained, so it takes the else
                // branch.
                if (!homeViewModel.homeDataList.containsAll(homeViewModel.popularItemsViewList)) {
                    homeViewModel.homeDataList.addAll(
                        homeViewModel.getBuyAgainIndex(), homeViewModel.popularItemsViewList
                    )
                } else {
                    // When the popular items are already present and the first row is a product or
                    // popular carousel, only that first row is removed, and the whole popular list
                    // is inserted again at the buy-again index.
                    val firstObject = homeViewModel.homeDataList.firstOrNull()
                    firstObject?.let {
                        if( it is ProductItemCarouselUiModel || it is PopularProductsCarouselUiModel){
                            homeViewModel.homeDataList.remove(firstObject)
                            homeViewModel.homeDataList.addAll(
                                homeViewModel.getBuyAgainIndex(), homeViewModel.popularItemsViewList)
                        }
                    }
                }
            } else {
                // In store mode, buy-again rows come only from addBIACarouselInStoreMode.
                homeViewModel.addBIACarouselInStoreMode()
            }

            val shouldCallWelcomeOfferApi =
                UserUtils.shouldCheckWelcomeOfferData(context = Settings.GetSingltone().getAppContext())
            // The sub type and prototype come from the v1 part of the cached AEM welcome offer.
            if (shouldCallWelcomeOfferApi) {
                //Extracting V1 value from this
                val welcomeOffer =
                    AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
                        .aemWelcomeOfferPref
                // If welcomeOffer is null, these keep their non-null initial values and the fetch
                // still runs. If v1 or either field is null, the fetch is skipped.
                var aemSubType: String? = ""
                var aemOPrototypePath: String? = ""
                welcomeOffer?.let {
                    aemSubType = it.v1?.programSubType
                    aemOPrototypePath = it.v1?.offerProtoType
                }

                aemSubType?.let { aemSubType ->
                    aemOPrototypePath?.let { aemOPrototypePath ->
                        homeViewModel.fetchWelcomeOfferFromDB(
                            offerProtoType = aemOPrototypePath,
                            programSubType = aemSubType
                        )
                    }
                }
            }

            // Zones are added in key order 0 to 5, and a missing key is simply skipped.
            homeViewModel.zoneDataMap[0]?.let {
                homeViewModel.addZoneUiOnList(it)
            }

            homeViewModel.zoneDataMap[1]?.let {
                homeViewModel.addZoneUiOnList(it)
                // A cached quick start list is reapplied. Otherwise, at most one fetch is started
                // while isOmniQuickStartCallInProgress stays set, and only when the flag is on and
                // the user is logged in; in every other case the quick start cart is hidden
                // through postValue.
                if (homeViewModel.quickStartLastPurchaseList.value != null) {
                    homeViewModel.updateQuickStartLastPurchaseList(
                        homeViewModel.quickStartLastPurchaseList.value!!
                    )
                } else if (homeViewModel.isOmniQuickStartCallInProgress.not()) {
                    if (UtilFeatureFlagRetriever.isOmniCartQuickStart && homeViewModel.loginPreferences.isLoggedIn) {
                        homeViewModel.isOmniQuickStartCallInProgress = true
                        homeViewModel.fetchQuickStartLastPurchaseData()
                    } else {
                        homeViewModel._isOmniQuickStartCartShowing.postValue(false)
                    }
                }
            }

            homeViewModel.zoneDataMap[2]?.let {
                homeViewModel.addZoneUiOnList(it)
            }

            homeViewModel.zoneDataMap[3]?.let {
                homeViewModel.addZoneUiOnList(it)
            }

            homeViewModel.zoneDataMap[4]?.let {
                homeViewModel.addZoneUiOnList(it)
            }

            homeViewModel.zoneDataMap[5]?.let {
                homeViewModel.addZoneUiOnList(it)
            }

            // This check uses currentShoppingMode before it is updated below, so it compares
            // against the previous emit's mode. When it passes, the wrapper gets the extra
            // arguments 0 and 12.
            if (homeViewModel.homeUseCase.shouldRefreshHomeData(
                    homeViewModel.selectedStoreId, homeViewModel.currentShoppingMode
                )
            ) {
                homeViewModel._homeLiveData.value =
                    RecyclerDataWrapper(
                        homeViewModel.homeDataList,
                        0, 12
                    )
            } else {
                homeViewModel._homeLiveData.value = RecyclerDataWrapper(homeViewModel.homeDataList)
            }
            // Updated after the refresh check so the next emit compares against this one; a null
            // mode or zip becomes an empty string.
            homeViewModel.currentShoppingMode = store.shoppingMode ?: ""
            homeViewModel.currentZipCode = store.zipcode ?: ""
            // Display dug arrival progress view in home page.
            homeViewModel.checkForAutomaticDugArrivalFlow()
            homeViewModel.updateYearEndReviewHaloNav()
            // Inserted at index 0 after the list was passed to _homeLiveData, so the halo nav row
            // always precedes every other row.
            homeViewModel.homeDataList.add(0, HaloNavUiModel(homeViewModel.getAemHaloNavList()))
            // The halo nav live data is set only when sincerelyHealthStatus is true, using the row
            // just inserted.
            if(homeViewModel.sincerelyHealthStatus) {
                homeViewModel.homeDataList.filterIsInstance<HaloNavUiModel>()
                    .firstOrNull()?.let {
                        homeViewModel._haloNavLiveData.value = it
                    }
            }
            homeViewModel.updateFlashIconOnHaloNav()
        }
        // This runs after both branches, so reward observation and the first-load signal also
        // happen after an error.
        homeViewModel.observeRewardDataForChange()
        // hasContentLoaded makes _isContentLoaded fire only on the first emit for this view model.
        if (!homeViewModel.hasContentLoaded) {
            homeViewModel.hasContentLoaded = true
            homeViewModel._isContentLoaded.call()
        }
        homeViewModel.isFetchingHomeData = false
    }
}
