package com.dornerel.authenticator.token.api

/**
 * Outcomes of the token calls. Entries with a status match the status field of an authentication
 * response; the others name a local failure and are reported by their name.
 */
enum class OktaStatusMessages(val status: String? = null) {
    AUTHN_SUCCESS("SUCCESS"),
    LOCKED_OUT("LOCKED_OUT"),
    PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
    EMPTY_STRING,
    SOCKET_TIMEOUT_EXCEPTION,
    GENERAL_EXCEPTION,
    REFRESH_TOKEN_MISSING_EXCEPTION
}
