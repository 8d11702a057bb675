/*
 * Refreshes deals each time the offer flow emits. A null emission counts as an empty offer list.
 * It rebuilds the filtered deal list of every "deals-module" zone in dataList and writes the new
 * list into the zone model itself. The callback runs at most once per emission, and only when some
 * zone's deals changed.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] used by [BaseViewModel.integrateDealsOfferFromDataBaseForAEMZoneUiModels]: refreshes the
 * deal lists of the deals-module zones and calls [updateFunction] when any of them changed.
 */
class IntegrateDealsOfferCollector(
    private val dataList: List<BaseUiModel>,
    private val updateFunction: (List<BaseUiModel>) -> Unit,
) : FlowCollector<List<CompanionOffer>?> {
    override suspend fun emit(value: List<CompanionOffer>?) {
        var shouldUpdate = false
        dataList.filterIsInstance<AEMZoneUiModel>()
            .filter { it.type == "deals-module" }
            .forEach { zoneUi ->
                val filteredDeals: List<DealUiModel> = AEMZoneUtil.getDealsWithFilter(
                    value.orEmpty(),
                    zoneUi.coupons?.filterNotNull(),
                    AEMZoneUtil.getFilterMapFromRawCouponFilters(zoneUi.rawCouponFilters),
                    AEMZoneUtil.editActionNameForAEMZoneAnalytics(zoneUi.aemZoneAnalytics, "carousel-deals"),
                )
                // Comparing lists by equality skips both the write and the callback when the
                // filtered deals are unchanged.
                if (zoneUi.dealList != filteredDeals) {
                    zoneUi.dealList = filteredDeals
                    shouldUpdate = true
                }
            }
        if (shouldUpdate) {
            // The original list is passed back. Its zone elements now hold the updated deal lists.
            updateFunction(dataList)
        }
    }
}
