package com.obdaria.core.analytics.analytics

/**
 * Authentication state sent with the visitor identifiers; syncIdentifiers maps each value to the
 * SDK's own state.
 */
enum class VisitorIdAuthState {
    AUTHENTICATED,
    LOGGED_OUT,
    UNKNOWN,
}
