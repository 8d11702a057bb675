/*
 * Returns a product's upc string as a function value, or null when the upc is null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object UpcGetter4 : Function1<ProductModel, String?> {
    override fun invoke(product: ProductModel): String? = product.upc
}
