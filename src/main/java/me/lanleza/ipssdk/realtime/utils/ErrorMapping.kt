package me.lanleza.ipssdk.realtime.utils

import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.positioningengine.common.util.PositioningEngineError

private const val SENSORS_ERROR_CODE = 9
private const val POSITIONING_ENGINE_ERROR_CODE = 10

/**
 * A sensor fault ends the session; starting again cannot help while the sensors misbehave.
 */
internal fun SensorManagerError.toIpsError(): IPSError =
    Error(message ?: "Sensors error", SENSORS_ERROR_CODE, IPSErrorRecoveryStrategy.UNRECOVERABLE)

/**
 * Server, I/O and cancelled operations may succeed when retried; parsing and other failures
 * will not.
 */
internal fun PositioningEngineError.toIpsError(): IPSError = Error(
    message ?: "Positioning engine error",
    POSITIONING_ENGINE_ERROR_CODE,
    when (this) {
        is PositioningEngineError.ServerError,
        PositioningEngineError.IOError,
        PositioningEngineError.OperationCanceled -> IPSErrorRecoveryStrategy.RETRY
        is PositioningEngineError.ParsingError,
        is PositioningEngineError.General -> IPSErrorRecoveryStrategy.UNRECOVERABLE
    }
)
