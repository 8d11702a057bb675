/*
 * Models a header row whose optional title starts as an empty string rather than null and is shown
 * with the item_details_header_item layout.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ItemDetailsHeaderItemModel(
    var title: String? = "",
    override var uiType: Int = R.layout.item_details_header_item
) : BaseUiModel
