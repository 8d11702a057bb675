/*
 * Wraps a thrown exception as a failed response with code -1, and its body text is the exception's
 * stack trace.
 */
package me.lanleza.internal.infra.rest

internal class HttpExceptionResponse(val exception: Throwable) : HttpResponse(
    -1,
    false,
    exception::class.qualifiedName ?: "UncaughtException",
    emptyMap(),
    emptyList()
) {
    override fun bodyAsByteArray(): ByteArray? = null

    override fun bodyAsString(): String? = exception.stackTraceToString()

    override val contentSize: Long
        get() = 0L
}
