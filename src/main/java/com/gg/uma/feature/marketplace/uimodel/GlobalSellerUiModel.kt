/*
 * Describes one seller entry in the global search carousel: a nullable id, name, image and product
 * list. Parcelize generates the Parcelable code, and RawValue has the product list written as a
 * raw value.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.ProductsItem
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class GlobalSellerUiModel(val sellerId: String?,
                               val sellerName: String?,
                               val sellerImage: String?,
                               val prodImages: @RawValue MutableList<ProductsItem?>?,
                               override var uiType: Int = R.layout.viewholder_mkp_global_search_carousel_item) : BaseUiModel,
    Parcelable
