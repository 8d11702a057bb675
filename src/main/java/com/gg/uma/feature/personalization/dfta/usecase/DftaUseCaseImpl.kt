package com.gg.uma.feature.personalization.dfta.usecase

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.api.model.aem_parity.ProductInfo
import com.gg.uma.feature.personalization.dfta.repository.DftaRepository
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

class DftaUseCaseImpl (
    private val repository: DftaRepository, private val aemZoneDataMapper: AEMZoneDataMapper
) : DftaUseCase {

    override suspend fun getZoneDftaFromApi(zone: String?): DataWrapper<AEMZone> {
        val dftaApiResult = repository.getZoneDftaFromApi(zone)
        // Send p13n to analytics for experiment
        dftaApiResult.data?.items?.forEach {
            // Exposure is sent for every item before filtering, including carousels dropped
            // afterwards.
            it?.p13NPersonalizationAdobeMetrics?.msgExperiment?.let {
                ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(it, "shop:erums:cart:dnf")
            }
        }
        // Null data, or no carousel passing checkDftaRequirements, yields FAILED with the
        // repository's message and error code.
        val validatedZoneResponse = dftaApiResult.data?.let {
            checkDftaRequirements(it)?.let { fiteredData ->
                aemZoneDataMapper.transformZoneResponseToUiModel(
                    if (zone != null) DFTA_ZONE_3 else DEFAULT_DFTA_ZONE,
                    fiteredData,
                    firstTimeDietPrefUser = false,
                    isDftaCarousels = true,
                    screenName = HandleFetchAEMZone.ScreenName.DFTA)
            }
        }

        return if (validatedZoneResponse != null) {
            DataWrapper(validatedZoneResponse, DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                dftaApiResult.message,
                dftaApiResult.errorCode
            )
        }
    }

    /**
     * Filter out invalid carousels. A carousel cannot display if number of items
     * is below [MIN_DFTA_ITEM_IN_RESPONSE].
     * @param zoneResponse - Zone response with list of zone items.
     * @return a copy of input response with unqualified carousels filtered out, or null if none remain
     */
    private fun checkDftaRequirements(
        zoneResponse: AEMParityZoneResponse?
    ): AEMParityZoneResponse? {
        // A carousel stays if at least two products are in stock and not "inactive", or if it is
        // featured. A null status does not count as inactive. Example: three products, two out of
        // stock, leaves one, so the carousel is dropped.
        val filteredItems = zoneResponse?.items?.filter { zoneItems ->
            (zoneItems?.productInfo?.filter { item ->
                item != null && !item.isItemOutOfStock() && !item.status.equals("inactive")
            }?.size ?: 0) >= MIN_DFTA_ITEM_IN_RESPONSE || (zoneItems != null&& with(AEMZoneUtil) { zoneItems.isP13FeaturedCarousel() }) // Featured carousels skip the minimum product check
        }
        // This mutates the response's own items. This pass removes only inactive products, so
        // out-of-stock ones stay, and it keeps at most 14.
        val dftaItems = filteredItems?.onEach { filteredItem ->
            val itemProductInfo = filteredItem?.productInfo?.filter {
                !it?.status.equals("inactive")
            }?.take(MAX_DFTA_ITEM_TO_TAKE)?.transformNullAverageWeight()
            //All DFTA products are not "have bought" products
            itemProductInfo?.forEach {
                it?.pastPurchased = false
            }
            filteredItem?.productInfo = itemProductInfo
            // Featured carousels skipped the minimum above, so their products are cleared here if
            // fewer than two remain. The carousel itself stays in the list.
            if (filteredItem != null && with(AEMZoneUtil) { filteredItem.isP13FeaturedCarousel() }) { // Featured carousel must have at least two items
                if (filteredItem.productInfo?.size ?: 0 < MIN_DFTA_ITEM_IN_RESPONSE) {
                    filteredItem.productInfo = null
                }
            }
        }

        // The copy keeps the other response fields. Null here makes the caller report FAILED.
        return if (dftaItems?.isNotEmpty() == true && zoneResponse != null) zoneResponse.copy(
            items = dftaItems
        )
        else {
            null
        }
    }

    /**
     * Convert average weight of every item to a list of doubles, using the default value if it is null.
     */
    fun <T : ProductInfo> List<T?>?.transformNullAverageWeight(): List<T?>? {
        // Items are changed in place and null entries stay null.
        return this?.map { item ->
            item?.apply {
                averageWeight = getAverageWeightWithDefaultValues(averageWeight as? List<Any?>)
            }
        }
    }

    private fun getAverageWeightWithDefaultValues(averageWeight: List<Any?>?) : List<Double>{
        // Example: [1, "2.5", null] becomes [1.0, 2.5, 0.0]. A missing or non-list weight becomes
        // [0.0], and a non-numeric element throws NumberFormatException.
        return averageWeight?.map { it?.toString()?.toDouble() ?: 0.0 } ?: zeroWeightAverageList
    }

    override fun isInEditOrderMode(): Boolean {
       return repository.isInEditOrderMode()
    }

    override fun isFlashSlotSelect(): Boolean {
        return repository.isFlashSlotSelected()
    }

}
