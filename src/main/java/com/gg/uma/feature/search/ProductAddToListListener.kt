/*
 * Callbacks for adding a product to a list and clipping its offers. isAddedToProductList is
 * Compose state, so an implementer that sets it triggers recomposition of the calling UI. position
 * identifies the item in the list.
 */
package com.gg.uma.feature.search

import androidx.compose.runtime.MutableState
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

interface ProductAddToListListener {
    fun addProductToList(
        productModel: ProductModel,
        isProductListSearch: Boolean,
        isAddedToProductList: MutableState<Boolean>,
        position: Int
    )

    fun clippedCouponOnProductAddToList(
        productModel: ProductModel,
        isProductListSearch: Boolean,
        isAddedToProductList: MutableState<Boolean>,
        position: Int
    )


    /**
     * autoClipped and forceAnalytics are passed through unchanged, leaving their handling to the
     * implementer.
     */
    fun clippedOfferApiCall(
        productModel: ProductModel,
        offer: OfferObject,
        autoClipped: Boolean,
        forceAnalytics: Boolean,
        position: Int
    )
}
