package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * data class ShoppingMethodCarouselUiModel
 */
data class ShoppingMethodCarouselUiModel(
    val shoppingMethodList: List<BaseUiModel>,
    override var uiType: Int = R.layout.viewholder_shopping_method_carousel
) : BaseUiModel
