/*
 * Formats a product as an analytics entry with bracketed id, quantity (defaulting to 1) and price,
 * with no trailing empty fields.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import com.dornerel.mcommerce.android.model.ProductModel

private object OmniQuickStartProductFormatter : (ProductModel?) -> CharSequence {
    override fun invoke(product: ProductModel?): CharSequence {
        return ";[${product?.id}];[${product?.qty ?: 1}];[${product?.price}]"
    }
}
