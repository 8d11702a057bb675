package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * A product row of a cart basket as a quantity change reads it: the product, and the sale limit
 * that its store sets.
 */
class CartItemUiModel(val productModel: ProductModel) {

    fun getProductStoreInfo(): ProductStoreInfo =
        ProductStoreInfo(productModel.maxPurchaseQty ?: productModel.maxQty)
}

/** The store's sale limit of a cart item: at most [maxSaleQty] units in one cart. */
class ProductStoreInfo(private val maxSaleQty: Int) {

    fun getMaxSaleQty(): Int = maxSaleQty
}

/** Where a basket item's quantity change came from. */
enum class ChangeSource
