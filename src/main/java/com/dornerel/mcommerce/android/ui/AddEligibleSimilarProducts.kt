/*
 * Adds one page of the given products, starting at startIndex, to the view model's similar-product
 * state list; a null list adds nothing.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE

internal fun BaseProductListFragment<*>.addEligibleSimilarProducts(
    eligibleProducts: List<ProductModel>?,
    startIndex: Int
) = eligibleProducts?.let {
    // A start index at or past the end gives an empty page, so nothing is added.
    val sublist = if (eligibleProducts.size - startIndex > 0) {
        it.subList(
            startIndex, minOf(startIndex + PAGE_SIZE, eligibleProducts.size)
        )
    } else emptyList()
    // Only items with itemType 0 are added.
    mViewModel._similarProductStateList.addAll(sublist.filter {
        it.itemType == 0
    })
}
