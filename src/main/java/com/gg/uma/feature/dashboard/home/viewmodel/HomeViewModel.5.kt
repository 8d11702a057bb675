package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.usecase.IBaseDealUseCase
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class HomeViewModel(
    val homeUseCase: HomeUseCase,
    private val productListRepository: ProductListRepository,
    private val storeRepository: StoreRepository,
    val loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences
) : BaseViewModel(),
    LifecycleObserver,
    AltPickupPersonDeeplinkState {

    /**
     * Changes are made to this list in place, and every RecyclerDataWrapper posted below is built
     * from this same list.
     */
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    private val _showShimmerView: MutableLiveData<Boolean> = MutableLiveData()
    val popularItemsListLiveData: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData()

    private var homeFetchJob: Job? = null

    private var isFetchingHomeData: Boolean = false
    internal var shouldShowError: Boolean = false

    var selectedStoreId: String = ""

    // Hero zone GAM-related code
    private fun handleGAMForZone0(placement: String, aemZoneUiModelGAM: AEMZoneUiModel?) {
        // heroIndex is the carousel's position in homeDataList, while index below is a slot inside
        // the carousel's dataList.
        val heroIndex = homeDataList.indexOfFirst { it is HeroCarouselUiModel }
        if (heroIndex != -1) {
            val heroCarouselUiModel: HeroCarouselUiModel? = homeDataList.firstOrNull { it is HeroCarouselUiModel } as? HeroCarouselUiModel

            if (heroCarouselUiModel?.dataList?.isNotEmpty() == true) {
                heroCarouselUiModel.dataList?.indexOfFirst { it.placement == placement }
                    ?.takeIf { it != -1 }?.let { index ->
                        var anyUpdate = false
                        aemZoneUiModelGAM?.let {
                            anyUpdate = true
                            val existing = heroCarouselUiModel.dataList?.get(index)

                            // The GAM model replaces only the first slot with a matching
                            // placement, and it keeps that slot's spot for analytics. A missing
                            // zoneNumber or spot is passed as -1.
                            heroCarouselUiModel.dataList?.set(index, aemZoneUiModelGAM.copy(
                                analytics = AEMZoneUtil.setAEMZoneAnalytics(
                                    aemZoneUiModelGAM.zoneNumber ?: -1,
                                    existing?.spot ?: -1,
                                    aemZoneUiModelGAM.title,
                                    aemZoneUiModelGAM.gamAnalyticsActionForDesignType,
                                    aemZoneUiModelGAM.gamAnalyticsPrefixForDesignType,
                                    aemZoneUiModelGAM.analyticsTag
                            )))
                        }

                        // Without GAM content the slot is removed, or the whole carousel when it was its only item
                        if (!anyUpdate) {
                            // When the unfilled slot is the carousel's only item, the whole
                            // carousel is removed from the home list.
                            if (heroCarouselUiModel?.dataList.orEmpty().count() == 1) {
                                homeDataList.removeAt(heroIndex)
                                _homeLiveData.value = RecyclerDataWrapper(homeDataList, heroIndex, 11)
                                return
                            } else {
                                heroCarouselUiModel?.dataList?.removeAt(index)
                            }
                        }

                        _homeLiveData.value = RecyclerDataWrapper(homeDataList, index, 13)
                    }
            }
        }
    }

    fun removeZoneDataFromList() {
        // Both plain zones and the hero carousel are removed, so zones can be loaded again from
        // scratch.
        homeDataList.removeAll { it is AEMZoneUiModel }
        homeDataList.removeAll { it is HeroCarouselUiModel }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun validateZipCode(zipcode: String) {
        storeRepository.validateZipCodeV2(zipcode)
    }

    private fun removeSpecificZone(zoneNumber: Int) {
        homeDataList.removeAll { it is AEMZoneUiModel && it.zoneNumber == zoneNumber }
        _homeLiveData.value = RecyclerDataWrapper(homeDataList)
    }

    fun singleZoneCleanUp(zoneNumber: Int) {
        // remove the single zone from the home data list
        removeSpecificZone(zoneNumber)
        // drop the zone from the list of already requested zones
        if (calledZoneList.contains(zoneNumber)) {
            calledZoneList.remove(zoneNumber)
        }
        zoneDataMap.remove(zoneNumber)
    }

    fun fetchPopularItemsData() {
        viewModelScope.launch {
            productListRepository.fetchMostPopularProductsWithStale(
                popularItemsListLiveData,
                10
            )
        }
    }

    fun fetchDataForHomeScreen(
        showShimmer: Boolean? = true,
        storeId: String? = null
    ) {
        // This runs before the guard below, so logged-out users still get popular items when the
        // home fetch is skipped.
        if (!loginPreferences.isLoggedIn()) {
            fetchPopularItemsData()
        }
        // A fetch already in progress blocks only repeat calls for the same store or with no store
        // given. A call with a different storeId goes on and cancels the running job.
        val retryHomeFetch = (storeId == null || selectedStoreId == storeId)
        if (isFetchingHomeData && retryHomeFetch) return
        _showShimmerView.value = showShimmer
        isFetchingHomeData = true
        shouldShowError = true

        try {
            // Only the latest job may collect into homeDataList, so any earlier collection is
            // cancelled first.
            homeFetchJob?.cancel()
            homeFetchJob = viewModelScope.launch {
                val selectedStore = homeUseCase.fetchSelectedStoreInfo()

                // This stays empty when no store is selected.
                selectedStoreId = selectedStore?.locactionId.orEmpty()
                if (!homeUseCase.isInStoreMode () && !isInIsm() && !loginPreferences.isLoggedIn()) {
                    fetchPopularItemsData()
                }
                // The current store and delivery type are saved as the old ones only while the
                // ismWrapper flag is on and the app is outside ISM and store mode.
                if (UtilFeatureFlagRetriever.ismWrapper() && !isInIsm() && !homeUseCase.isInStoreMode()) {
                    storeRepository.saveOldSelectedStoreInfo(selectedStore)
                    storeRepository.saveOldDeliveryTypePreference(homeUseCase.selectedDeliveryType)
                }

                fetchMyKitchenData()
                if (!isInIsm()) {
                    fetchOrderHistoryData()
                }
                fetchRewardSummaryData()
                fetchClippedDealsData()

                // Without a store, the side data above is still requested, but home zones and
                // companion offers are not.
                if (selectedStore == null) return@launch

                if (!isInIsm()) shouldShowDeliNotification(selectedStoreId)

                val homeData = homeUseCase.getHomeData(selectedStore.locactionId, zoneDataMap)
                homeData
                    .flowOn(Dispatchers.IO)
                    .catch(homeFetchErrorHandler(this@HomeViewModel))
                    .collect(homeDataCollector(this@HomeViewModel, selectedStore, this))

                (homeUseCase as? IBaseDealUseCase)?.fetchCompanionOfferRemote(selectedStore.locactionId)
            }
        }
        catch (error: CancellationException) {
            // This stops the view timer and clears the fetching flag, so the guard above does not
            // block later calls.
            stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            isFetchingHomeData = false
            error.reportError()
        }
    }

    fun updateFlashIconOnHaloNav(updateList: Boolean = false) {
        val haloNavUiModel = homeDataList.filterIsInstance<HaloNavUiModel>().firstOrNull()

        haloNavUiModel?.run {
            val listOfFeaturesMutable = this.listOfFeatures.toMutableList()
            val index = homeDataList.indexOf(haloNavUiModel)
            // The flash feature is always taken out first. It goes back in only when fulfillment
            // is not In-Store, the user is logged in and ISM is off.
            val flash = listOfFeaturesMutable.firstOrNull { it.isFlashProgramType }

            flash?.let {
                listOfFeaturesMutable.remove(flash)
                if (Utils.getFulfillment() != "In-Store" && loginPreferences.isLoggedIn() && !userPreferences.getIsmState()) {
                    val checkFlashSlot = (Utils.getFulfillment() == "Delivery" && homeUseCase.isFlashSlotAvailable()) || (Utils.getFulfillment() == "Pickup" && homeUseCase.isFlashDUGSlotAvailable())
                    // For example, with 9 other features and a free slot for the current
                    // fulfillment, flash goes in at position 6. With 5 other features it goes
                    // last, at position 5.
                    val flashPosition = if (listOfFeaturesMutable.size > 7 && checkFlashSlot) 6 else listOfFeaturesMutable.size
                    listOfFeaturesMutable.add(flashPosition, flash)
                }
            }

            val haloNavUiModelForReplace = HaloNavUiModel(listOfFeaturesMutable)

            // The list is changed only when the rebuilt model differs, and the UI is told only
            // when updateList is set.
            if (haloNavUiModel != haloNavUiModelForReplace && index < homeDataList.size) {
                homeDataList[index] = haloNavUiModelForReplace
                if (updateList) {
                    _homeLiveData.value = RecyclerDataWrapper(
                        dataWrapper = homeDataList
                    )
                }
            }
        }
    }
}
