/*
 * Holds the per-session values a request needs and turns them into HTTP header maps, one with the
 * Authorization header and one without it. Callers can merge extra headers and choose whether
 * those may replace the token's own entries.
 */
package com.zendevia.authentication

private typealias TokenHeaders = Map<String, String>

data class Token(
    val authToken: String,
    val userAgent: String,
    val sessionId: String,
    val userId: String,
    val locale: String
) {

    fun buildHeaders(
        extraHeaders: TokenHeaders = emptyMap(),
        overrideOnConflicts: Boolean = false
    ): Map<String, String> {
        // The token goes into Authorization unchanged; no scheme prefix is added here.
        val outputHeaders = hashMapOf<String, String>(
            USER_AGENT_HEADER_KEY to userAgent,
            AUTHORIZATION_HEADER_KEY to authToken,
            SESSION_ID_HEADER_KEY to sessionId,
            ACCEPT_LANGUAGE_HEADER_KEY to locale,
        )

        // Extra headers are added, replacing existing ones only when overrideOnConflicts is set
        extraHeaders.forEach {
            // Example: an extra session_id of "x" keeps the token's own session id when
            // overrideOnConflicts is false and replaces it with "x" when it is true. A key not
            // already present is always added.
            if (overrideOnConflicts || !outputHeaders.contains(it.key)) {
                outputHeaders[it.key] = it.value
            }
        }

        return outputHeaders
    }

    fun buildHeadersWithoutAuthorization(
        extraHeaders: TokenHeaders = emptyMap(),
        overrideOnConflicts: Boolean = false
    ): Map<String, String> {
        // Authorization is not among these defaults, so an extra Authorization entry is added
        // whatever overrideOnConflicts says.
        val outputHeaders = hashMapOf<String, String>(
            USER_AGENT_HEADER_KEY to userAgent,
            SESSION_ID_HEADER_KEY to sessionId,
            ACCEPT_LANGUAGE_HEADER_KEY to locale
        )

        // Extra headers are added, replacing existing ones only when overrideOnConflicts is set
        extraHeaders.forEach {
            if (overrideOnConflicts || !outputHeaders.contains(it.key)) {
                outputHeaders[it.key] = it.value
            }
        }

        return outputHeaders
    }

    override fun toString(): String {
        return "authToken='$authToken', " +
                "userAgent='$userAgent', " +
                "sessionId='$sessionId'"
    }

    // locale is not checked, so a token with an empty locale still counts as valid.
    fun isValid(): Boolean {
        return authToken.isNotEmpty()
                && userAgent.isNotEmpty()
                && sessionId.isNotEmpty()
                && userId.isNotEmpty()
    }

    companion object {
        private const val USER_AGENT_HEADER_KEY = "User-Agent"
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        private const val SESSION_ID_HEADER_KEY = "session_id"
        private const val ACCEPT_LANGUAGE_HEADER_KEY = "Accept-Language"

        /**
         * Every field is empty, so isValid returns false for this token.
         */
        fun getInvalidToken(): Token = Token("", "", "", "", "")
    }

}
