/*
 * Turns L4 aisles into flat carousel category items: aisles are sorted by name, each aisle's
 * shelves are sorted by name, and each shelf becomes one item added to the caller's list.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Aisle

internal fun convertL4SubCategoriesToAisleUiModel(
    aisles: List<Aisle>?,
    aislesList: ArrayList<AisleUiData>,
    model: AisleL3ViewModel
) {
    aisles?.sortedBy { it.aisleName }?.forEach { aisle ->
        val shelveList = aisle.shelves?.sortedBy { it.shelfName }?.map { shelve ->
            AisleUiData(
                shelve.shelfId.orEmpty(),
                shelve.shelfName.orEmpty(),
                false,
                "",
                uiType = R.layout.viewholder_aisle_l4_carousel_category_item,
                departmentId = model.departmentId
            )
        } ?: emptyList()
        // Appends without clearing, so earlier entries in aislesList stay; a null aisle list or
        // null shelves adds nothing.
        aislesList.addAll(shelveList)
    }
}
