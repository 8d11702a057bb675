/*
 * Serializable response payload holding one floor's transform parameters: a translation and a
 * scale, each as an x/y pair, plus a rotation value.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal data class FloorConverterParams(
    val floorId: String,
    val translation: PointResponse,
    val rotation: Float,
    val scale: PointResponse,
) {
    @Serializable
    internal data class PointResponse(
        val x: Float,
        val y: Float,
    )
}
