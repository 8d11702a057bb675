/*
 * Loads the wine shop landing screen's content and exposes it to the UI through LiveData and
 * data-binding flags. getActiveZones fetches the AEM parity configuration through doInIo and posts
 * it. fetchZonesData fetches the screen's zones in parallel. It sends the priority zone to the
 * header, which is also written to WallGuardedPreferences, and the numbered zones to a single
 * carousel list. The two calls share progressBarLivedata: getActiveZones raises it, and on success
 * leaves it raised until fetchZonesData gets a non-null zone response.
 */
package com.gg.uma.feature.wineshop.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.walledgarden.ZONES
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.uimodel.WineHeaderCustomUiModel
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCase
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.launch

class WineShopLandingViewModel(wineShopLandingUseCase: WineShopLandingUseCase) :
    BaseWalledGardenViewModel(wineShopLandingUseCase) {
    /**
     * Used as the class name in ZoneLogger tags when a zone fetch fails.
     */
    private val TAG = "WineShopLandingViewModel"

    /**
     * A failed fetch posts an empty AEMParityResponse, not null, so observers still get an update
     * on failure.
     */
    private val _aemParityConfigLiveData = MutableLiveData<AEMParityResponse?>()

    val aemParityConfigLiveData: LiveData<AEMParityResponse?>
        get() = _aemParityConfigLiveData

    /**
     * Exposed only through getWineHeaderCustomUiData and filled from the first item of the
     * priority zone.
     */
    private val wineHeaderCustomUiData = MutableLiveData<WineHeaderCustomUiModel>()

    /**
     * Data-binding flag for the loading spinner, shared by getActiveZones and fetchZonesData.
     */
    val progressBarLivedata: ObservableBoolean = ObservableBoolean(false)
    val shippingViewLivedata: ObservableBoolean = ObservableBoolean(false)

    private val _wineAEMListLiveData = MutableLiveData<RecyclerDataWrapper>()

    val wineAEMListLiveData: LiveData<RecyclerDataWrapper>
        get() = _wineAEMListLiveData

    /**
     * Runs inside doInIo, so results are published with postValue, which LiveData accepts from any
     * thread.
     */
    fun getActiveZones() {
        doInIo {
            progressBarLivedata.set(true)
            val response = getActiveZonesData()
            when (response?.status) {
                // Success leaves progressBarLivedata raised, and a success with null data posts
                // nothing.
                DataWrapper.STATUS.SUCCESS -> {
                    response.data?.let { data ->
                        // Handle successful response
                        _aemParityConfigLiveData.postValue(data)
                    }
                }
                DataWrapper.STATUS.FAILED -> {
                    progressBarLivedata.set(false)
                    _aemParityConfigLiveData.postValue(AEMParityResponse())
                }
                else -> {
                    progressBarLivedata.set(false)
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model, and the setValue call in
     * mapCarouselData happens on the main thread.
     */
    fun fetchZonesData() {
        viewModelScope.launch {
            // Collects the converted numbered zones in the order fetchZonesParallelCall returns
            // them, and that order becomes the carousel order.
            val result = mutableListOf<DataWrapper<AEMZone>>()
            val screen = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName
            fetchZonesParallelCall(screen).forEach {
                // Zones without a response are skipped
                if (it.second != null) {
                    when (it.second?.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            progressBarLivedata.set(false)
                            when (it.first) {
                                ZONES.PRIORITYZONE -> {
                                    // The priority zone feeds only the header, never the carousel.
                                    addHeaderUiOnList(it.first, it.second?.data as AEMParityZoneResponse?)
                                }

                                ZONES.ZONE1 -> {
                                    // Wraps the zone data in ApiNetworkResult.Success because
                                    // transformAEMZoneResponseAEMZone takes that type. The
                                    // position passed is the enum ordinal minus one, so a zone
                                    // with ordinal 3 is given 2.
                                    val response =
                                        ApiNetworkResult.Success(it.second?.data as AEMParityZoneResponse?) as ApiNetworkResult.Success<AEMParityZoneResponse>
                                    result.add(
                                        transformAEMZoneResponseAEMZone(
                                            HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE,
                                            it.first.ordinal - 1,
                                            response
                                        )
                                    )
                                }

                                // Same conversion as ZONE1, applied to the remaining numbered
                                // zones.
                                ZONES.ZONE2, ZONES.ZONE3, ZONES.ZONE4,
                                ZONES.ZONE5 -> {
                                    val response =
                                        ApiNetworkResult.Success(it.second?.data as AEMParityZoneResponse?) as ApiNetworkResult.Success<AEMParityZoneResponse>
                                    result.add(
                                        transformAEMZoneResponseAEMZone(
                                            HandleFetchAEMZone.ScreenName.WINE_LANDING_PAGE,
                                            it.first.ordinal - 1,
                                            response
                                        )
                                    )
                                }

                                else -> {

                                }
                            }
                        }

                        // A failed zone is logged and dropped, and the other zones still reach the
                        // carousel.
                        DataWrapper.STATUS.FAILED -> {
                            progressBarLivedata.set(false)
                            ZoneLogger.log(
                                "Failed ${it.second?.message}",
                                ZoneLogger.getTag(
                                    className = TAG,
                                    methodName = "fetchZonesData",
                                    screenName = screen
                                )
                            )
                        }

                        else -> {
                            progressBarLivedata.set(false)
                        }
                    }
                }
            }
            // If no numbered zone succeeded, the carousel LiveData keeps its previous value.
            if (result.size > 0) {
                mapCarouselData(result)
              }
         }
    }

    /**
     * A null zone response leaves the header unchanged.
     */
    private fun addHeaderUiOnList(zon: ZONES, aemParityZoneResponse: AEMParityZoneResponse?) {
        aemParityZoneResponse?.let {
            mapHeaderData(it.items)
        }
    }

    /**
     * Flattens each zone's aemZoneUiModels into one list in zone order, skipping zones whose
     * models are null or empty. For example, zones with 2, 0 and 3 models give a 5-item list.
     */
    private fun mapCarouselData(aemZoneList:MutableList<DataWrapper<AEMZone>>) {
        val list = mutableListOf<BaseUiModel>()
        aemZoneList.forEach {
            if (it.data?.aemZoneUiModels.isNullOrEmpty()
                    .not()
            )
                list.addAll(it.data?.aemZoneUiModels!!)
        }
        // Uses setValue, not postValue, so the caller must be on the main thread, as
        // fetchZonesData is.
        _wineAEMListLiveData.value  = RecyclerDataWrapper(list)

       }

    /**
     * Only the first ZoneItems entry is used, and a null or empty list does nothing.
     */
    private fun mapHeaderData(aemParityZoneModelList: List<ZoneItems>?) {
        aemParityZoneModelList?.let {
            it.firstOrNull()?.let {
                val wineHeaderCustomUiModel = WineHeaderCustomUiModel(
                    title = it.title,
                    subTitle = it.subTitle,
                    description = it.description,
                    headerImg = it.headerImg,
                    logoImg = it.headerThumbnailImg,
                    shippingTitle = it.shippingTitle,
                    shippingDescription = it.shippingDescription,
                    shippingTime = Util.getExpectedOrderDate(it),
                    shippingDateLabel = it.shippingDateLabel
                )
                // The logo URL is saved to preferences with its preset already applied.
                wineHeaderCustomUiData.postValue(wineHeaderCustomUiModel)
                //updating the title and image to preference

                WallGuardedPreferences(Settings.GetSingltone().appContext)
                    .setWgHeaderThumbnailImageUrl(wineHeaderCustomUiModel.getWineLogoImgUrlWithPreset())
                // A null title is stored as an empty string.
                WallGuardedPreferences(Settings.GetSingltone().appContext)
                    .setWgTitle(it.title?:"")
            }
        }
     }

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun getWineHeaderCustomUiData(): MutableLiveData<WineHeaderCustomUiModel> {
        return wineHeaderCustomUiData
     }
}
