package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Holds the home screen's item list and publishes it to the recycler; GAM ad results are patched
 * into this list in place.
 */
class HomeViewModel : BaseViewModel(), LifecycleObserver,
    AltPickupPersonDeeplinkState {
    private val homeDataList: MutableList<BaseUiModel> = mutableListOf()
    private val _homeLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    var isGamFlexCardAdPending: Boolean = false

    companion object {
        /**
         * Companion fields are shared by every HomeViewModel instance, not reset per screen.
         */
        var FIRE_WORK_VIDEO_CLICKED: Boolean = false
        var lastVisitedPositionInCarousel: Int = 0
    }

    fun getZoneGAMAdCalls(aemZoneUiModel: AEMZoneUiModel) {
        val timeStart = String.format("GAM Home Response Timer Platform Android Placement %s", aemZoneUiModel.placement ?: "")
        startTimer(timeStart, TimerType.APPDYNAMICS_NAME_ONLY)
        loadAdFromGAM(
            aemZoneUiModel = aemZoneUiModel,
            HandleFetchAEMZone.ScreenName.HOME.getScreenName()
        ) { parentPlacement, indexToInsertContainer, gamAEMZoneItem ->

            indexToInsertContainer?.let {
                when (it) {
                    0 -> handleGAMForZone0(parentPlacement, gamAEMZoneItem)
                    else -> {
                        val containerIndex = homeDataList.indexOfFirst { baseUiMdl ->
                            baseUiMdl is AEMZoneUiModel && baseUiMdl.placement == parentPlacement
                        }
                        // Nothing happens when no top-level item has this placement; a null ad
                        // removes the item instead of replacing it.
                        if (containerIndex != -1) {
                            gamAEMZoneItem?.let { zoneItem ->
                                homeDataList[containerIndex] = zoneItem
                                _homeLiveData.value =
                                    RecyclerDataWrapper(homeDataList, containerIndex)
                            } ?: run {
                                homeDataList.removeAt(containerIndex)
                                _homeLiveData.value = RecyclerDataWrapper(
                                    homeDataList,
                                    containerIndex,
                                    11
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun checkAndUpdateSponsoredGAMAdsFromFlexContainer(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.flatMap { it.containerItems ?: emptyList() }
            ?.filter {
                it.bannerType == "sponsored-GAM" ||
                        it.isGAMBanner
            }?.forEach { aemZoneUiModel ->
                if (aemZoneUiModel.zoneNumber != null && aemZoneUiModel.zoneNumber == 0 && aemZoneUiModel.placement == "zone0right1") {
                    val preloadedGamAd =
                        getPreloadedGamAds().find { it?.placement == aemZoneUiModel.placement }

                    if (preloadedGamAd != null) {
                        if (preloadedGamAd.googleAdObject != null) {
                            updateZoneDataMapSubList(
                                aemZoneUiModel, preloadedGamAd
                            )
                        }
                        handleGAMForAemContainer(
                            aemZoneUiModel.placement.orEmpty(),
                            preloadedGamAd.takeIf { it.googleAdObject != null },
                            aemZoneUiModel
                        )
                        // The preloaded ad is consumed once, so a later pass cannot reuse it.
                        getPreloadedGamAds().remove(preloadedGamAd)
                    } else {
                        // For flow when google Ad is not already fetched and zone not in Preloaded map list
                        if (!isGamFlexCardAdPending) {
                            getZoneFlexGAMAdCall(aemZoneUiModel)
                        } else {
                            isGamFlexCardAdPending = false
                        }

                    }
                } else {
                    // Flex Container call to be made.
                    getZoneFlexGAMAdCall(aemZoneUiModel)
                }
            }

    }

    fun getZoneFlexGAMAdCall(aemZonePlaceholder: AEMZoneUiModel) {
        val timeStart = String.format("GAM Home Response Timer Platform Android Placement %s", aemZonePlaceholder.placement ?: "")
        startTimer(timeStart, TimerType.APPDYNAMICS_NAME_ONLY)

        loadAdFromGAM(
            aemZoneUiModel = aemZonePlaceholder,
            HandleFetchAEMZone.ScreenName.HOME.getScreenName()
        ) { parentPlacement, indexToInsertContainer, gamAEMZoneItem ->

            indexToInsertContainer?.let {
                // Flex requests act only on index 0; other indices are ignored.
                when (it) {
                    0 -> handleGAMForAemContainer(
                        parentPlacement,
                        gamAEMZoneItem,
                        aemZonePlaceholder
                    )
                }
            }
        }
    }

    fun handleGAMForAemContainer(
        placement: String,
        aemZoneUiModelGAM: AEMZoneUiModel?,
        placeholderItem: AEMZoneUiModel?
    ) {
        // Finds the first container holding an item with this placement; if there is none, nothing
        // is updated or removed.
        val containerItemToCheck =
            homeDataList.filterIsInstance<AEMZoneUiModel>()
                .filter { it.containerItems.isNullOrEmpty().not() }
                .firstOrNull { aemItem ->
                    aemItem.containerItems?.firstOrNull { it.placement == placement } != null
                }
        containerItemToCheck?.let { containerItem ->
            val containerIndex = homeDataList.indexOf(containerItem)
            aemZoneUiModelGAM?.let { zoneItem ->
                runCatching {
                    // Inside runCatching, an exception is swallowed; if it is thrown before the
                    // assignment, the list and live data stay unchanged.
                    containerItem.containerItems?.let { items ->
                        val updatedContainerItems = items.map {
                            // Only the item whose placement matches the placeholder is swapped for
                            // the ad; other items are kept as they are.
                            if (it.placement == placeholderItem?.placement) {
                                // A missing zone number gives row -1; the column uses the ad's
                                // spot, then the placeholder's, then -1 (ad spot null, placeholder
                                // spot 2 gives column 2).
                                val zoneRow = zoneItem.zoneNumber ?: -1
                                val zoneColumn =
                                    zoneItem.spot ?: it.spot ?: -1
                                zoneItem.copy(
                                    gamZoneAnalytics = AEMZoneUtil.setAEMZoneAnalytics(
                                        zoneRow,
                                        zoneColumn,
                                        zoneItem.title,
                                        zoneItem.getGAMAnalyticsActionForDesignType(),
                                        zoneItem.getGAMAnalyticsPrefixForDesignType(),
                                        zoneItem.analyticsTag
                                    )
                                )
                            } else
                                it
                        }
                        homeDataList[containerIndex] =
                            containerItem.copy(containerItems = updatedContainerItems)
                        _homeLiveData.value = RecyclerDataWrapper(homeDataList, containerIndex)
                    }
                }.getOrNull()
            } ?: run {
                // A null ad means the request failed; the flag chooses between the curated
                // fallback and dropping the container.
                if (UtilFeatureFlagRetriever.isGAMHeroCardImprovementsEnabled()) {
                    handleFlexGAMFailure(containerItem, containerIndex)
                } else {
                    removeContainerItem(containerIndex)
                }
            }
        }
    }

    fun handleFlexGAMFailure(
        container: AEMZoneUiModel,
        containerIndex: Int
    ) {
        container.containerItems?.let { containerItems ->
            val lastItem = containerItems.getOrNull(1)

            // Falls back only when the container has at least two items, the second is sponsored
            // with a non-empty title; otherwise the whole container is removed.
            if (lastItem != null && (lastItem.bannerType == "sponsored" || lastItem.bannerType == "sponsored-GAM") && lastItem.title.isNotNullOrEmpty()) {
                // Show the sponsored item with the curated layout instead
                val updatedItems = containerItems.toMutableList()
                // The sponsored second item is rewritten as curated with spot 0 and no ad unit id,
                // so it renders in the curated layout instead of as an ad slot.
                updatedItems[1] = lastItem.copy(spot = 0, bannerType = "curated", adUnitId = "")

                val updatedContainer = container.copy(containerItems = updatedItems)

                homeDataList[containerIndex] = updatedContainer

                _homeLiveData.value = RecyclerDataWrapper(homeDataList, containerIndex)
            } else {
                removeContainerItem(containerIndex)
            }
        }
    }


    fun removeContainerItem(containerIndex: Int) {
        // removeAt throws for an index outside the list.
        homeDataList.removeAt(containerIndex)
        _homeLiveData.value = RecyclerDataWrapper(
            homeDataList,
            containerIndex,
            11
        )
    }

}
