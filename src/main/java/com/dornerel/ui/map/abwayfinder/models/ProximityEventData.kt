package com.dornerel.ui.map.abwayfinder.models

/**
 * Default dwell length in seconds; a Long, while OnDwell takes a Double.
 */
const val DEFAULT_DWELL_TIME_SECONDS = 5L

// 5 feet in meters
private const val DWELL_AREA_RADIUS_METRES: Double = 1.524

/**
 * A proximity trigger registered for one product: where it sits (aisle and coordinate) and when it
 * fires (entry, dwell or exit).
 */
data class ProximityEvent(
    val aisleLocation: String,
    val productId: String,
    val appCoordinate: AppCoordinate,
    val triggerType: ProximityTriggerType
)
