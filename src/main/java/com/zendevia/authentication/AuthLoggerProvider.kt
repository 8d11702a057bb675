package com.zendevia.authentication

import com.zendevia.authentication.internal.log.AuthLogger
import com.zendevia.authentication.internal.log.AuthenticationLogWriter

/**
 * Gives the one log writer that all of the authentication shares.
 */
internal object AuthLoggerProvider {
    private val sharedLogger by lazy { AuthenticationLogWriter() }

    fun getAuthLogger(): AuthLogger = sharedLogger
}
