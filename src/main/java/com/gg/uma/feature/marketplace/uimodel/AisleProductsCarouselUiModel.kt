/*
 * Holds one aisle's id, name and mutable list of nullable products as a single carousel row, plus
 * an optional seller taxonomy model.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

class AisleProductsCarouselUiModel(
    val aisleId: String,
    val aisleName: String,
    val list: MutableList<ProductModel?>,
    var sellerTaxonomyUIModel: SellerTaxonomyUIModel? =null,
    override var uiType: Int = R.layout.viewholder_category_product_item_carousel,
)  : BaseUiModel
