package com.dornerel.authenticator.token.model

/**
 * The user name and password of a password grant; see TokenRequestFields.
 */
data class UserCredentials(
    val username: String?,
    val password: String?
)
