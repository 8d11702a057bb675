package me.lanleza.internal.infra.utils.core

/**
 * A failed HTTP response: the status code and the server's message.
 */
class ServerError(val statusCode: Int, message: String?) : LanlezaError(msg = message) {
    val code: Int get() = statusCode
}
