/*
 * Holds an optional carousel title and a nullable product list, drawn with the marketplace product
 * carousel item layout unless another uiType is given.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

class MkpProductCarouselItemUiModel(val carouselTitle: String? = null, val list: List<ProductModel>?, override var uiType: Int = R.layout.viewholder_mkp_product_item_carousel):BaseUiModel
