package com.zendevia.network.http

/**
 * What the server answered: the status code and the body text. [code] is 0 when no answer came
 * (no connection, timeout), with the cause in [error].
 */
data class HttpResponse(
    val code: Int,
    val body: String?,
    val error: Throwable? = null,
) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
