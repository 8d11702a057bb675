/*
 * Loads and shapes the walled-garden zone content for the wine shop screen through the shared
 * WineShopLandingUseCase. getActiveZonesData fetches the active-zone response and maps its status
 * into a wrapper or null. fetchZonesParallelCall fetches up to seven zones at the same time,
 * requesting each only when zoneData names it. getZoneCarouselsUiModelList turns a zone's items
 * into carousel UI models and picks a layout for each one. transformAEMZoneResponseAEMZone wraps a
 * parsed zone response as a success.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.walledgarden.ZONES
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCase
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

open class BaseWalledGardenViewModel(val wineShopLandingUseCase: WineShopLandingUseCase) : BaseViewModel() {

    private val TAG = "BaseWalledGardenViewModel"
    /**
     * Callers must handle three outcomes: a SUCCESS wrapper carrying the fetched data, a FAILED
     * wrapper holding an empty AEMParityResponse, or null.
     */
    suspend fun getActiveZonesData(): DataWrapper<AEMParityResponse>? {
        val response = wineShopLandingUseCase.fetchActiveZone()
        when (response.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // If a SUCCESS response has null data, this block is skipped and control falls
                // through to the final return null.
                response.data?.let {
                    ZoneLogger.log(
                        "Success",
                        ZoneLogger.getTag(
                            className = TAG,
                            methodName = "getActiveZones",
                            screenName = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName
                        )
                    )
                    return DataWrapper(it, DataWrapper.STATUS.SUCCESS)
                }
            }

            DataWrapper.STATUS.FAILED -> {
                ZoneLogger.log(
                    "Failed ${response.message}",
                    ZoneLogger.getTag(
                        className = TAG,
                        methodName = "getActiveZones",
                        screenName = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName
                    )
                )
                // The FAILED case returns an empty response object rather than null, so the caller
                // still receives a non-null wrapper whose status says failed.
                return DataWrapper(AEMParityResponse(), DataWrapper.STATUS.FAILED)
            }
            else -> {

            }
        }
        // This is reached for any status other than SUCCESS or FAILED, and for SUCCESS with null
        // data.
        return null
    }

    /**
     * A null zoneItems list yields an empty result. Null entries are skipped, so the output can be
     * shorter than the input.
     */
    suspend fun getZoneCarouselsUiModelList(zone: ZONES, zoneItems: List<ZoneItems?>?): List<WalledGardenCarouselUiModel> {
        val uiModelList = mutableListOf<WalledGardenCarouselUiModel>()
        zoneItems?.forEach { item ->
            var resourceId = R.layout.layout_walled_garden_adapter_product_carousel
            // For example, a ZONE3 item of type "mobile-banner-unit" gets the banner layout, while
            // a ZONE1 item gets the category carousel whatever its type. PRIORITYZONE and ZONE0
            // items fall to the product carousel.
            when (zone) {
                ZONES.ZONE1 -> {
                    resourceId = R.layout.layout_walled_garden_adapter_category_carousel
                }

                ZONES.ZONE2,
                ZONES.ZONE3,
                ZONES.ZONE4,
                ZONES.ZONE5 -> {
                    if (item?.type == "mobile-banner-unit") {
                        resourceId = R.layout.viewholder_wine_mobile_banner_unit
                    } else {
                        resourceId = R.layout.layout_walled_garden_adapter_product_carousel
                    }
                }
                else -> {
                    // Default layout
                    resourceId = R.layout.layout_walled_garden_adapter_product_carousel
                }
            }
            // The layout is computed before this null check, so it is simply discarded for a null
            // item.
            item?.let {
                uiModelList.add(WalledGardenCarouselUiModel(zone, it.itemName, it, resourceId))
            }
        }
        return uiModelList
    }

    /**
     * Every async block is started before the first await, so the zone requests run concurrently
     * on the IO dispatcher. withContext returns only after all of them finish, and an exception in
     * one cancels its siblings and propagates to the caller.
     */
    suspend fun fetchZonesParallelCall(screenName: String): List<Pair<ZONES, DataWrapper<AEMParityZoneResponse>?>> =
        withContext(Dispatchers.IO) {
            val priorityZone =
                async { if (zoneData.contains(ZONES.PRIORITYZONE.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 0, true) else null }
            val zone0 = async { if (zoneData.contains(ZONES.ZONE0.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 0, false) else null }
            val zone1 = async { if (zoneData.contains(ZONES.ZONE1.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 1, false) else null }
            val zone2 = async { if (zoneData.contains(ZONES.ZONE2.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 2, false) else null }
            val zone3 = async { if (zoneData.contains(ZONES.ZONE3.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 3, false) else null }
            val zone4 = async { if (zoneData.contains(ZONES.ZONE4.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 4, false) else null }
            val zone5 = async { if (zoneData.contains(ZONES.ZONE5.zoneNames)) wineShopLandingUseCase.fetchAEMZone(screenName, 5, false) else null }

            // Awaiting in a fixed order does not serialize the requests, because they are already
            // running.
            val prioritiesZoneResponse = priorityZone.await()
            val zone0Response = zone0.await()
            val zone1Response = zone1.await()
            val zone2Response = zone2.await()
            val zone3Response = zone3.await()
            val zone4Response = zone4.await()
            val zone5Response = zone5.await()

            // The list always has seven pairs in this order. A zone missing from zoneData keeps
            // its slot with a null response.
            listOf(
                Pair(ZONES.PRIORITYZONE, prioritiesZoneResponse),
                Pair(ZONES.ZONE0, zone0Response),
                Pair(ZONES.ZONE1, zone1Response),
                Pair(ZONES.ZONE2, zone2Response),
                Pair(ZONES.ZONE3, zone3Response),
                Pair(ZONES.ZONE4, zone4Response),
                Pair(ZONES.ZONE5, zone5Response)
            )
        }

    /**
     * Parsing is delegated to parseZoneResponse, and the result is always marked SUCCESS.
     * zoneNumber defaults to null when omitted.
     */
    fun transformAEMZoneResponseAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int? = null,
        response: ApiNetworkResult.Success<AEMParityZoneResponse>
    ): DataWrapper<AEMZone> {
        return DataWrapper(
            data = parseZoneResponse(screenName, zoneNumber, response),
            status = DataWrapper.STATUS.SUCCESS
        )
    }

}
