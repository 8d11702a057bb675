package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable

/**
 * JSON without a z field decodes with z set to 0.0.
 */
@Serializable
internal class CoordinateResponse(val x: Double, val y: Double, val z: Double? = 0.0) {}
