/*
 * Holds a mutable product list for the product-item carousel row, with uiType defaulting to that
 * row's view-holder layout.
 */
package com.gg.uma.feature.personalization.buyitagain.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class ProductItemCarouselUiModel(
    var list: List<ProductModel>,
    override var uiType: Int = R.layout.viewholder_product_item_carousel
): BaseUiModel
