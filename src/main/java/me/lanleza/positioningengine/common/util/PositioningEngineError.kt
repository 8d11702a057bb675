package me.lanleza.positioningengine.common.util

/**
 * Why the positioning engine failed: a server answer that could not be parsed, a server error
 * status, a cancelled or failed I/O operation, or any other failure with its message.
 */
sealed class PositioningEngineError(message: String?) : Exception(message) {
    class ParsingError(val toParse: String) : PositioningEngineError("Failed to parse - $toParse")

    class ServerError(val code: Int, message: String?) : PositioningEngineError(message)

    object OperationCanceled : PositioningEngineError("Operation canceled")

    object IOError : PositioningEngineError("IO operation failed")

    class General(message: String?) : PositioningEngineError(message)
}
