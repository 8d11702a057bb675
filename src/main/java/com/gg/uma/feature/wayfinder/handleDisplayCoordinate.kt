/*
 * When a map and a coordinate are both present and no region is highlighted, builds product
 * content from the coordinate. If content results, its icon is added and aisleShowingOnMap is set.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.MapToDisplay

internal suspend fun WayFinderFragment.handleDisplayCoordinate(
    mapToDisplay: MapToDisplay?,
    coordinate: AppCoordinate?
) {
    if (mapToDisplay != null && coordinate != null) {
        if (!isRegionHighlight()) {
            createProductContent(coordinate)
            productContent?.let {
                viewModel.addProductIcon(it)
                aisleShowingOnMap = true
            }
        }
    }
}
