/*
 * Predicate that matches a PlottableProductInfo whose productId equals the given id; a null id
 * matches null productIds.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.mcommerce.android.model.PlottableProductInfo

internal class WayFinderFragmentRemovePlottableProductFromData2(
    private val productId: String?,
) : (PlottableProductInfo) -> Boolean {
    override fun invoke(productInfo: PlottableProductInfo): Boolean = productId == productInfo.productId
}
