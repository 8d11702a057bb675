/*
 * When a map is present, shows a notice once if the arguments report unplotted items. Non-empty
 * product coordinates then become product content, which is stored and plotted.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate

internal suspend fun WayFinderFragment.handleProductPlot(
    mapToDisplay: MapToDisplay?,
    productCoordinates: List<ProductCoordinate>?
) {
    if (mapToDisplay != null) {
        val someItemNotHighlighted = arguments?.getBoolean("someItemsNotPlotted") ?: false
        if (someItemNotHighlighted == true && !isSomeItemNotShownSnackBarDisplayed) {
            // Set before the notice is shown, so later calls with the same arguments skip it.
            isSomeItemNotShownSnackBarDisplayed = true
            focusableItem(
                2
            )
            showSomeItemsNotPlottedToast()
        }

        // A null or empty list leaves plottableProductContents unchanged.
        productCoordinates?.takeIf { it.isNotEmpty() }?.run {
            createProductContent(this).also {
                plottableProductContents = it
                viewModel.plotProducts(it)
            }
        }
    }
}
