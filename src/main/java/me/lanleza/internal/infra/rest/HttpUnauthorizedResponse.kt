/*
 * A single shared failed response with code -401, a negative value set apart from real HTTP status
 * codes, and with no body bytes.
 */
package me.lanleza.internal.infra.rest

internal object HttpUnauthorizedResponse : HttpResponse(
    -401,
    false,
    "Unauthorized",
    emptyMap(),
    emptyList()
) {
    override fun bodyAsByteArray(): ByteArray? = null
    override fun bodyAsString(): String? = message
    override val contentSize: Long get() = 0L
}
