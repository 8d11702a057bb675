/*
 * Serializable x/y/z coordinate where a missing z becomes 0.0, while an explicit null z stays
 * null.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal class CoordinateResponse(
    val x: Double,
    val y: Double,
    val z: Double? = 0.0
)
