package com.gg.uma.feature.cartv2

import com.dornerel.mcommerce.android.model.ProductModel

/** Interface to provide cart items from model **/
interface ICartItems {
    /**
     * Nullable and mutable: callers must handle null and may change the list.
     */
    fun getCartItems(): MutableList<ProductModel>?
}
