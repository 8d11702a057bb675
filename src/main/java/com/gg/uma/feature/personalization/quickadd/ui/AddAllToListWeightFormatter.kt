/*
 * Formats a product as an analytics entry with unbracketed id and amount fields, followed by
 * trailing empty fields.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isWeightedProduct

private object AddAllToListWeightFormatter : (ProductModel?) -> CharSequence {
    override fun invoke(product: ProductModel?): CharSequence {
        return ";" +
                "${product?.id};" +
                "${(if (product?.selectedWeight?.toFloat() != null && product.isWeightedProduct()) product.selectedWeight else null) ?: product?.qty ?: 1};" +
                ";;"
    }
}
