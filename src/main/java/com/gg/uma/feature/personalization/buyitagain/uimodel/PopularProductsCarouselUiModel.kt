/*
 * Holds the products for the popular-product carousel row, with uiType defaulting to that row's
 * view-holder layout.
 */
package com.gg.uma.feature.personalization.buyitagain.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class PopularProductsCarouselUiModel(
    val list: List<ProductModel>,
    override var uiType: Int = R.layout.viewholder_popular_product_carousel,
): BaseUiModel
