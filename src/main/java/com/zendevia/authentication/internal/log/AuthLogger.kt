package com.zendevia.authentication.internal.log

/**
 * The log writer of the authentication, tagged "Authentication".
 */
internal typealias AuthLogger = AuthenticationLogWriter
