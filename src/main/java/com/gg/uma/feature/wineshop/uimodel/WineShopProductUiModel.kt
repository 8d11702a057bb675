package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Defaults to the carousel item layout; productCount starts at zero.
 */
data class WineShopProductUiModel(
    val productDetails: WcDocs,
    val productCount: Int = 0,
    override var uiType: Int = R.layout.viewholder_wine_global_search_carousel_item,
    /** The tile kind in the wine carousel: 0 a product card, 1 the see-all card. */
    val wineType: Int = 0
) : BaseUiModel {
    /** The product of the tile, built from productDetails as a pickup item, as the carousel row does. */
    val wineProduct: ProductModel
        get() = ProductModel.parseProduct(productDetails, isPickupItem = true, viewType = ProductModel.ViewType.PRODUCT)
}
