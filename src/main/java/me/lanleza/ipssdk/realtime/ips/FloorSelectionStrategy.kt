/*
 * Outcomes of choosing floors: one manual floor, an invalid manual floor order, auto detection
 * over a floor list, or detection not supported.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Floor

internal sealed class FloorSelectionStrategy {
    data class Manual(val floor: Floor) : FloorSelectionStrategy()
    class ManualInvalidFloorOrder : FloorSelectionStrategy()
    data class AutoFloorDetection(val floors: List<Floor>) : FloorSelectionStrategy()
    class FloorDetectionNotSupported : FloorSelectionStrategy()
}
