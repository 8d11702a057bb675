/*
 * Holds a serializable record of an estimated data shift, its estimation flags and ISO date
 * strings, and turns it into a string map for logging.
 */
package me.lanleza.positioningengine.support.device_data.model

import kotlinx.serialization.Serializable

@Serializable
data class PredefinedDataShift(
    val estimatedDataShift: Double,
    val didEstimatedLastEstimationTime: Boolean,
    val enforceNewEstimation: Boolean,
    val updateDateDataShiftIso: String,
    val lastSuccessfulCalibrationDateIso: String? = null
){
    /**
     * Builds the map from four fields with toString; lastSuccessfulCalibrationDateIso is not
     * included.
     */
    fun logDescription(): Map<String, String>{
        return mapOf(
		    "estimatedDataShift" to estimatedDataShift.toString(),
		    "didEstimatedLastEstimationTime" to didEstimatedLastEstimationTime.toString(),
		    "enforceNewEstimation" to enforceNewEstimation.toString(),
		    "updateDateDataShift" to updateDateDataShiftIso
	    )
    }
}
