/*
 * Pairs an AppMap with its MapDisplayData as one value.
 */
package com.dornerel.ui.map.abwayfinder.models

import com.dornerel.ui.map.abwayfinder.content.MapDisplayData

data class MapToDisplay(
    val map: AppMap,
    val mapDisplayData: MapDisplayData
)
