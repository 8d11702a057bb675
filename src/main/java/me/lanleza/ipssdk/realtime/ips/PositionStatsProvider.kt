/*
 * Reports the building id with the last known position's lock progress and traveled distance, read
 * at call time. Both fall back to 0 when no position is known.
 */
package me.lanleza.ipssdk.realtime.ips

internal class PositionStatsProvider(val buildingId: String) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = mapOf(
        "buildingId" to buildingId,
        "lockProgress" to (Positioning.lastKnownPosition?.lockProgress ?: 0),
        "traveledDistance" to (Positioning.lastKnownPosition?.travelDistance ?: 0),
    )
}
