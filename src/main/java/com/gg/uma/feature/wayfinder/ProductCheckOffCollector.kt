/*
 * Applies a product check-off result: the product card delegator is told first, then the checked
 * product is tracked and removed from the fragment's data.
 */
package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.data.WayFinderData
import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

class ProductCheckOffCollector(private val fragment: WayFinderFragment) : FlowCollector<WayFinderData.ProductCheckOffResult?> {
    override suspend fun emit(result: WayFinderData.ProductCheckOffResult?) {
        // Results arriving without a binding are dropped entirely.
        if (fragment.binding != null) {
            result?.let {
                fragment.productCardDelegator?.onProductCheckOffStatus(it.plottableProductInfo, it.isPerimeterAisleItem)
                // The delegator is notified even when plottableProductInfo is null; only tracking
                // and removal are skipped then.
                val plottableProductInfo = it.plottableProductInfo ?: return
                WayFinderAnalyticsHelper.trackAction("ism|product-checkbox-checked")
                // Perimeter aisle items use their own removal; others are removed by id and the
                // cluster manager gets the remaining plottables.
                if (it.isPerimeterAisleItem) fragment.removePerimeterAisleProductFromData(plottableProductInfo)
                else {
                    fragment.removePlottableProductFromData(plottableProductInfo.productId)
                    fragment.plottableProductContents?.let { plottables ->
                        fragment.clusterManager?.setItems(plottables)
                    }
                }
            }
        }
    }
}
