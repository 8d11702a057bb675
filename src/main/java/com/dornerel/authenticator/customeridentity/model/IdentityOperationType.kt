package com.dornerel.authenticator.customeridentity.model

/**
 * The identity operation that a callback reports on: signing in or signing up.
 */
enum class IdentityOperationType {
    SIGN_IN,
    SIGN_UP
}
