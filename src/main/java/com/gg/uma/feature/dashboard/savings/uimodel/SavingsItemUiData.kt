package com.gg.uma.feature.dashboard.savings.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One savings event row: the event title, its deal count text and the number of rows in the list
 * it belongs to (read out as "out of listSize"), and whether it is the highlighted first row. uiType defaults to the savings item row; the see
 * all list uses its own row layout.
 */
data class SavingsItemUiData(
    var title: String? = null,
    var savings_count: String? = null,
    var listSize: Int = 0,
    override var uiType: Int = R.layout.viewholder_savings_item
) : BaseUiModel {
    /** Set by the mappers on the first row of a sorted savings list; the rest stay false. */
    var highlighted: Boolean = false
}
