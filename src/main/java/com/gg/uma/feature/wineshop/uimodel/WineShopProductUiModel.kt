package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Defaults to the carousel item layout; productCount starts at zero.
 */
data class WineShopProductUiModel(
    val productDetails: WcDocs,
    val productCount: Int = 0,
    override var uiType: Int = R.layout.viewholder_wine_global_search_carousel_item
) : BaseUiModel
