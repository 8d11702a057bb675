/*
 * A single shared failed response for cancelled requests, with code -1, no body bytes and its
 * message returned as text.
 */
package me.lanleza.internal.infra.rest

internal object HttpCancelledResponse : HttpResponse(
    -1,
    false,
    "HTTP request cancelled",
    emptyMap(),
    emptyList()
) {
    override fun bodyAsByteArray(): ByteArray? = null
    override fun bodyAsString(): String? = message
    override val contentSize: Long get() = 0L
}
