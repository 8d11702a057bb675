/*
 * Two possible outcomes as plain data: success with product ids, or failure with one product.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.model.ProductModel

sealed class UpdateProductListState {
    /**
     * The id list may be null, which is distinct from an empty list.
     */
    data class Success(val productIdList: List<String>?) : UpdateProductListState()

    data class Failure(val productModel: ProductModel) : UpdateProductListState()
}
