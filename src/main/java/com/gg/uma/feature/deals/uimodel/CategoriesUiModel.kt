package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A deals category row. An aisle category (aisle fields) shows in the viewholder_categories row;
 * an event category carries its deals and shows in the expandable viewholder_deals_categories_v2
 * row, whose footer is a CategoriesUiModel too (isCollapseFooter). The binding reads categoryName,
 * count, url, resID, contentDesc, dividerVisibility and isExpanded.
 */
data class CategoriesUiModel(
    val aisleImageUrl: String? = null,
    val aisleImageRes: Int? = null,
    val aisleId: String? = null,
    val aisleName: String? = null,
    val dealsCount: String? = null,
    val aislesSize: Int? = null,
    val position: Int? = null,
    val categoryImg: Int? = null,
    val categoryName: String? = aisleName,
    val categoryDisplayName: String? = null,
    val itemCount: String? = null,
    val deals: List<BaseUiModel>? = null,
    val isCollapseFooter: Boolean = false,
    var dividerVisibility: Boolean = true,
    var isExpanded: Boolean = false,
    var collapseFooter: CategoriesUiModel? = null,
    override var uiType: Int = if (deals == null) R.layout.viewholder_categories else R.layout.viewholder_deals_categories_v2
) : BaseUiModel {

    val url: String?
        get() = aisleImageUrl

    val resID: Int?
        get() = categoryImg ?: aisleImageRes

    val count: String?
        get() = itemCount ?: dealsCount

    val contentDesc: String
        get() = "${categoryName.orEmpty()} ${count.orEmpty()}"

    val dealsList: List<BaseUiModel>?
        get() = deals

    val listSize: Int?
        get() = aislesSize

    val listPosition: Int?
        get() = position
}
