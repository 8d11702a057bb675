/*
 * Holds six immutable double fields describing a tag position, serializable through
 * kotlinx.serialization.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import kotlinx.serialization.Serializable

@Serializable
class TagPosition(
    val x: Double,
    val y: Double,
    val z: Double,
    val u: Double,
    val lp: Double,
    val td: Double,
)
