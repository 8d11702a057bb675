/*
 * Shared shape of every response kind: status, success flag, message, headers and cookies, with
 * body accessors that each subclass defines.
 */
package me.lanleza.internal.infra.rest

internal sealed class HttpResponse(
    val code: Int,
    val isSuccess: Boolean,
    val message: String,
    val headers: Map<String, List<String>>,
    val cookies: List<HttpCookie>
) {
    abstract fun bodyAsByteArray(): ByteArray?
    abstract fun bodyAsString(): String?

    abstract val contentSize: Long
}
