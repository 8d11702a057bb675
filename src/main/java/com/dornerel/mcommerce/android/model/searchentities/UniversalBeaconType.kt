/*
 * Names two beacon positions, and value holds the lowercase string form of each.
 */
package com.dornerel.mcommerce.android.model.searchentities

enum class UniversalBeaconType(val value: String) {
    TOP("top"),
    BOTTOM("bottom")
}
