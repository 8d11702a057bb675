package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    val loginPreferences: LoginPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {

    val homeDataList: MutableList<BaseUiModel> = mutableListOf()

    private val _isOmniQuickStartCartShowing = MutableLiveData<Boolean>()

    private var isGamHeroBannerAdPending = false
    private var isFetchingGoogleAds = false

    // Flex Cards variables
    var homeHeroFlexCardsABTestExperience = false
    var isOmniQuickStartCallInProgress = false

    /**
     * An unknown shopping mode is treated as pickup for both the type and the zip.
     */
    private fun getSelectionType(): Pair<String, String> {
        val shoppingModeUiData = homeUseCase.getShoppingMode() as ShoppingModeUiData
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()

        val type = when (shoppingModeUiData.shoppingMode) {
            Constants.ShoppingMode.IN_STORE.mode -> "store"
            Constants.ShoppingMode.PICKUP.mode -> "pickup"
            Constants.ShoppingMode.DELIVERY.mode -> "delivery"
            else -> "pickup"
        }

        // Each mode uses its own zip first and falls back to the store zip of the other mode.
        val zipCode = when (shoppingModeUiData.shoppingMode) {
            Constants.ShoppingMode.IN_STORE.mode -> {
                deliveryTypePreferences.selectedInStoreZip ?: deliveryTypePreferences.selectedDugStoreZip
            }
            Constants.ShoppingMode.PICKUP.mode -> {
                deliveryTypePreferences.selectedDugStoreZip ?: deliveryTypePreferences.selectedInStoreZip
            }
            Constants.ShoppingMode.DELIVERY.mode -> {
                deliveryTypePreferences.homeAddressZipCode ?: deliveryTypePreferences.selectedDugStoreZip
            }
            else -> {
                // Default to pickup based on selectedDugStoreZip
                deliveryTypePreferences.selectedDugStoreZip ?: deliveryTypePreferences.selectedInStoreZip
            }
        }

        // When both zips are missing, the zip is an empty string rather than null.
        return Pair(type, zipCode ?: "")
    }


    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        if (loginPreferences.isLoggedIn()) {
            // A null zone number still fetches. Only an explicit zero returns early.
            if (zoneNumber != null && zoneNumber == 0) return //zone zero is not fetched here

            viewModelScope.launch {
                val zoneResponse =
                    fetchZonesData(HandleFetchAEMZone.ScreenName.HOME, zoneNumber, priorityZone)
                zoneResponse?.let {
                    it.data?.let { aemZone ->
                        when (aemZone.zoneNumber) {
                            -1 -> {
                                // A cached priority zone takes precedence. Otherwise one is built
                                // from the requested number, or -1 when none was given.
                                priorityZoneLiveData.postValue(
                                    DataWrapper(zoneDataMap[-1]
                                        ?: AEMZone(
                                            zoneNumber ?: -1,
                                            it.data?.aemZoneUiModels
                                        ),
                                        DataWrapper.STATUS.SUCCESS)
                                )
                            }
                            1 -> {
                                if (it.isSuccess) _apiProgressLiveData.postValue(
                                    Resource.success(
                                        null
                                    )
                                )
                            }
                        }

                        it.data?.zoneNumber?.let { zoneNumber ->
                            if (it.isSuccess) ZoneLogger.log(
                                "Success",
                                ZoneLogger.getTag(
                                    zoneNumber,
                                    "CoroutineScope",
                                    "fetchZonesData",
                                    HandleFetchAEMZone.ScreenName.HOME.screenName
                                )
                            )
                            else ZoneLogger.log(
                                "Success ${it.message}",
                                ZoneLogger.getTag(
                                    zoneNumber,
                                    "CoroutineScope",
                                    "fetchZonesData",
                                    HandleFetchAEMZone.ScreenName.HOME.screenName
                                )
                            )
                        }
                        // Zones -1 and 0 are never added to the home list here, and failed zones
                        // are never added either.
                        if (aemZone.zoneNumber != -1 && aemZone.zoneNumber != 0 && it.isSuccess) {
                            addZoneUiOnList(aemZone, true)
                            checkAndUpdateSponsoredGAMAds(aemZone)
                        }
                    }
                }
            }
        }
    }

    fun getPriorityBannerVisibility(): Boolean {
        return !aemSupportPreferences.priorityBannerClosed
    }

    fun fetchInitialZones() {
        if (loginPreferences.isLoggedIn()) {
            var anyZoneCallFailed = false
            viewModelScope.launch {
                val zoneListResponse =
                    fetchZonesParallel(HandleFetchAEMZone.ScreenName.HOME)
                for ((index, zone) in zoneListResponse.withIndex()) {
                    if (zone != null) {
                        // A null response is skipped and does not count as a failure. A success
                        // with an empty model list does count.
                        anyZoneCallFailed = anyZoneCallFailed || (!zone.isSuccess || zone.data.aemZoneUiModels?.isEmpty() == true)
                        if (zone.isSuccess) {
                            // Removing the old zone rows is done only when the first response
                            // succeeds, so a failed first zone leaves the previous rows on screen.
                            // filterIsInstance builds a separate list, which lets remove() run
                            // without changing the list being iterated.
                            if (index == 0) {
                                //remove the existing zone items from the list before adding the new ones
                                homeDataList.filterIsInstance<AEMZoneUiModel>().forEach {
                                    homeDataList.remove(it)
                                }
                            }
                            // Progress ends on the second successful response, before the
                            // remaining zones are added.
                            if (index == 1) {
                                _apiProgressLiveData.postValue(
                                    Resource.success(
                                        null
                                    )
                                )
                                quickStartLastPurchaseList.value?.let {
                                    updateQuickStartLastPurchaseList(
                                        it
                                    )
                                } ?: run {
                                    // The flag is set before the fetch so a second pass cannot
                                    // start another quick-start call while one is running.
                                    if (!isOmniQuickStartCallInProgress) {
                                        if (UtilFeatureFlagRetriever.isOmniCartQuickStart() && loginPreferences.isLoggedIn()) {
                                            isOmniQuickStartCallInProgress = true
                                            fetchQuickStartLastPurchaseData()
                                        } else {
                                            _isOmniQuickStartCartShowing.postValue(false)
                                        }
                                    }
                                }
                            }
                            addZoneUiOnList(zone.data, true)
                            checkAndUpdateSponsoredGAMAds(
                                zone.data
                            )
                            // Flex container ads for zone 0 load only when the feature flag and
                            // the A/B experience are both on.
                            if (zone.data.zoneNumber == 0 && UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
                                zoneDataMap[0]?.let { aemZone ->
                                    checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone)
                                }
                            }
                            // Featured items are fetched only when the last response is non-null
                            // and successful.
                            if (index == zoneListResponse.lastIndex) fetchFeaturedItems()
                        }
                    }
                }
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    if (anyZoneCallFailed) {
                        // Any failed or empty zone stores 0 instead of the current time, so only a
                        // fully loaded home records an update time.
                        userPreferences.lastHomeZoneUpdatedTime = 0L
                    } else {
                        userPreferences.lastHomeZoneUpdatedTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    fun refreshGoogleAds() {
        // While the flag is set, a refresh returns without clearing or requesting anything.
        if (isFetchingGoogleAds) return
        isFetchingGoogleAds = true
        // Preloaded ads are cleared first so ads from an earlier load cannot be matched.
        preloadedGamAds.clear()
        setGamAdLoadingState(false, false)
        // Only zones holding at least one GAM banner are refreshed.
        val gamZonesToRefresh = zoneDataMap.filterValues { aemZone ->
            !aemZone.aemZoneUiModels.isNullOrEmpty() && aemZone.aemZoneUiModels.any { zoneUiModel -> zoneUiModel.isGAMBanner }
        }
        gamZonesToRefresh.forEach { (_, aemZone) ->
            checkAndUpdateSponsoredGAMAds(aemZone)
        }

        // FlexCard (zone 0) GAM refresh
        if (UtilFeatureFlagRetriever.isHomeHeroCardsEnabled() && homeHeroFlexCardsABTestExperience) {
            zoneDataMap[0]?.let { aemZone ->
                checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone)
            }
        }
    }

    /**
     * Each sponsored or GAM banner either uses a preloaded ad or makes its own ad call. The only
     * exception is the zone0c2 slot in zone 0.
     */
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" || it.isGAMBanner }
            ?.forEach { aemZoneUiModel ->
                if (aemZoneUiModel.zoneNumber == 0 && aemZoneUiModel.placement == "zone0c2") {
                    // A preloaded ad must match both the design type and the placement.
                    val matchingGamAd = preloadedGamAds.find {
                        it?.designType == aemZoneUiModel.designType && it?.placement == aemZoneUiModel.placement
                    }
                    if (matchingGamAd != null) {
                        if (matchingGamAd.googleAdObject != null) {
                            updateZoneDataMapMainList(aemZoneUiModel, matchingGamAd)
                        }
                        handleGAMForZone0(
                            aemZoneUiModel.placement,
                            matchingGamAd.takeIf { it.googleAdObject != null })
                        // The ad is removed once used so no later banner can reuse it.
                        preloadedGamAds.remove(matchingGamAd)
                    } else if (isGamHeroBannerAdPending) {
                        // A pending hero-banner ad uses up the flag and skips a single request.
                        isGamHeroBannerAdPending = false
                    } else {
                        getZoneGAMAdCalls(aemZoneUiModel)
                    }
                } else {
                    getZoneGAMAdCalls(aemZoneUiModel)
                }
            }
    }

    companion object {
        /**
         * Companion values are shared by every HomeViewModel instance and outlive any single one.
         */
        var FIRE_WORK_VIDEO_CLICKED = false
        var lastVisitedPositionInCarousel = 0
    }

}
