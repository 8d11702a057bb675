package com.dornerel.authenticator.util

/**
 * The sign-in module's network error is the core component's NetworkErrorWrapper: the same error
 * string, error code, HTTP status and server-error flag.
 */
typealias NetworkErrorWrapper = com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
