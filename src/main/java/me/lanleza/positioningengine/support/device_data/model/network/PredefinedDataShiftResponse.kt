/*
 * Network response model carrying an estimated data shift, its update date string and two
 * estimation flags.
 */
package me.lanleza.positioningengine.support.device_data.model.network

import kotlinx.serialization.Serializable

/**
 * With no defaults, kotlinx.serialization requires every field to be present when decoding.
 */
@Serializable
internal data class PredefinedDataShiftResponse(
    val estimatedDataShift: Double,
    val didEstimatedLastEstimationTime: Boolean,
    val enforceNewEstimation: Boolean,
    val updateDateDataShift: String,
)
