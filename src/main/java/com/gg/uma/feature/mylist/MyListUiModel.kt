package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class MyListUiModel(
    var sectionTitle: String?, // Title of the section
    var isExpanded: Boolean = false, // Indicator of whether the section is expanded
    var itemList: MutableList<BaseUiModel>, // List of items in the section (List of BaseUiModel)
    var aisleSortKey: Int = 0,
    override var uiType: Int = R.layout.viewholder_deals_category,
    var isHeaderRequired: Boolean = false, // Whether the section shows its header row
    var isStoreMap: Boolean = false, // Whether the section belongs to the store-map (aisle) grouping
) : BaseUiModel {

    val itemListSize: Int
        get() = itemList.size

    /**
     * ITEM_OUT_OF_STOCK sections are not clickable. Regular headers are neither ITEM_OUT_OF_STOCK
     * nor EMPTY, and a null title counts as regular.
     */
    val isClickable: Boolean
        get() = sectionTitle != "ITEM_OUT_OF_STOCK"

    val isOutOfStockHeader: Boolean
        get() = sectionTitle == "ITEM_OUT_OF_STOCK"

    val isRegularHeader: Boolean
        get() = sectionTitle != "ITEM_OUT_OF_STOCK" && sectionTitle != "EMPTY"
}
