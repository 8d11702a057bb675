package me.lanleza.ipssdk.api.models

/**
 * The user's position: where, facing where, how sure (accuracy in meters) and how far the position
 * lock has progressed (0 to 1).
 */
class IPSPosition(
    x: Double,
    y: Double,
    val heading: IPSHeading,
    val mainOrientation: IPSHeading,
    val accuracy: Double,
    val lockProgress: Double,
    val buildingId: String,
    val floorId: String,
    val floorOrder: Int,
) : IPSCoordinate(x, y)
