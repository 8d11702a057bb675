/*
 * Holds result types for the wayfinder: ProductCheckOffResult pairs an optional plottable product
 * with a perimeter-aisle flag.
 */
package com.gg.uma.feature.wayfinder.data

import com.dornerel.mcommerce.android.model.PlottableProductInfo

class WayFinderData {

    data class ProductCheckOffResult(
        val plottableProductInfo: PlottableProductInfo?,
        val isPerimeterAisleItem: Boolean,
    )
}
