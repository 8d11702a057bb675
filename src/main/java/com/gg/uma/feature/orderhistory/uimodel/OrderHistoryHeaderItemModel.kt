/*
 * A header row model that, as a data class, compares equal when its title and layout ID match.
 */
package com.gg.uma.feature.orderhistory.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class OrderHistoryHeaderItemModel(
    var title: String? = "",
    override var uiType: Int = R.layout.order_history_header_item
) : BaseUiModel
