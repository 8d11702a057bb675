/*
 * Function object that returns the product's upc as a nullable String.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

object HorizontalListProductUpc : (ProductModel) -> String? {
    override fun invoke(product: ProductModel): String? = product.upc
}
