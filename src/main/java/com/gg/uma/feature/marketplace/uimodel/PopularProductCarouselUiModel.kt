/*
 * Wraps a non-null product list for display with the popular product carousel layout, which is the
 * default uiType.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

class PopularProductCarouselUiModel(val list: List<ProductModel>, override var uiType: Int = R.layout.viewholder_popular_product_item_carousel):BaseUiModel
