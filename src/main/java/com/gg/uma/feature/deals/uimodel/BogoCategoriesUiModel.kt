/*
 * Describes one Bogo category row: its ids and display text, its products, and flags for
 * selection, carousel and progress visibility.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Unlike the other fields, productItemList has no default, so every caller must pass it, even as
 * null.
 */
data class BogoCategoriesUiModel(
    val id: String? = null,
    val imageId: String? = null,
    val categoryType: String? = null,
    val categoryName: String? = null,
    var count: String? = null,
    var isSelected: Boolean = false,
    var productItemList: List<ProductModel>?,
    var isBogoCarouselVisible: Boolean = false,
    var isUmaProgressVisible: Boolean = false,
    override var uiType: Int = R.layout.viewholder_bogo_categories
): BaseUiModel
