/*
 * Returns a product's id as a function value, or null when the id is null.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object IdGetter67 : Function1<ProductModel, String?> {
    override fun invoke(product: ProductModel): String? = product.id
}
