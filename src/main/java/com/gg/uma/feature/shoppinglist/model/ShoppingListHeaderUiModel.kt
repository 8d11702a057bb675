/*
 * Carries the shopping list header's display state as a BaseUiModel.
 */
package com.gg.uma.feature.shoppinglist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the header layout resource id, while every other field defaults to zero,
 * false, null or an empty string, so a bare constructor call gives an empty header.
 */
data class ShoppingListHeaderUiModel(
    val itemCount: Int = 0,
    val enableListToCartButton: Boolean = false,
    val viewMapButtonState: Boolean? = null,
    val listToCartButtonVisibility: Boolean = false,
    val shoppingListItemCountText: String = "",
    val shoppingListDataModel: ShoppingListDataModel? = null,
    override var uiType: Int = R.layout.layout_shopping_list_header_view
): BaseUiModel
