/*
 * Renders each emitted map: product icon coordinates are converted first, then the map is
 * displayed and stored, the locate button updated and load metrics logged.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.models.MapToDisplay
import kotlinx.coroutines.flow.FlowCollector

class MapToDisplayCollector(private val fragment: WayFinderFragment) : FlowCollector<MapToDisplay?> {
    override suspend fun emit(value: MapToDisplay?) {
        val plottableItems = fragment.plottableItemsMap.values.toList()
        // Outside my-list, coordinates come from getMapCoordinates; from my-list, the plottable
        // items are used and skipped when empty.
        if (!fragment.isFromMyList) {
            fragment.getMapCoordinates()?.let {
                fragment.viewModel.convertProductIconCoordinates(it)
            }
        } else {
            if (plottableItems.isNotEmpty())  fragment.viewModel.convertProductIconCoordinates(plottableItems)
        }
        value?.let { fragment.displayMap(it) }
        fragment.mapToDisplay = value
        fragment.setLocateUserButtonState(fragment.currentNavFlowEvent, fragment.navigationViewModel.mapFocus.value)
        fragment.logWayfinderScreenLoadMetrics()
    }
}
