/*
 * Holds a deserialized calibration-check reply, and both fields stay null when the payload omits
 * them.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.PostProcessable

@Serializable
data class CalibrationCheckResponse(
    var needsCalibration: Boolean? = null,
    var expirationTimeUtc: Long? = null
): PostProcessable
