/*
 * Formats a product as an analytics entry of semicolon-separated fields, with the id and the
 * quantity in brackets and the quantity defaulting to 1.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import com.dornerel.mcommerce.android.model.ProductModel

private object AddAllToListProductFormatter : (ProductModel?) -> CharSequence {
    override fun invoke(product: ProductModel?): CharSequence {
        return ";[${product?.id}];[${product?.qty ?: 1}];;;"
    }
}
