package com.dornerel.ui.map.abwayfinder.models

/**
 * A point of the store's own planogram (aisle sums, not yet in the positioning SDK's meters)
 * together with the id of what stands there: a product or a deal.
 */
data class CoordinateWrapper(
    val x: Float,
    val y: Float,
    val id: String,
)
