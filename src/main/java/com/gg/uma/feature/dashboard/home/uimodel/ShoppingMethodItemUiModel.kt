package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * data class ShoppingMethodItemUiModel
 */
data class ShoppingMethodItemUiModel(
    var title: String,
    var description: String,
    var isSelected: Boolean = false,
    var icon: Int = R.drawable.ic_pickup,
    override var uiType: Int = R.layout.viewholder_shopping_method_item
) : BaseUiModel
