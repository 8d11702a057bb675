package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.IOError
import me.lanleza.internal.infra.utils.core.OperationCanceled
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.positioningengine.common.util.PositioningEngineError

/**
 * Any LanlezaError subtype not listed here falls back to General, which keeps only its message and
 * drops any other detail.
 */
internal fun LanlezaError.toPositioningEngineError(): PositioningEngineError {
    return when (this) {
        is ParsingError -> PositioningEngineError.ParsingError(toParse)
        is ServerError -> PositioningEngineError.ServerError(statusCode, message)
        is OperationCanceled -> PositioningEngineError.OperationCanceled
        is IOError -> PositioningEngineError.IOError
        else -> PositioningEngineError.General(message)
    }
}
