package com.raltetia.data.impl.repository

import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.TimeProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The session id the placement service handed out last. It stays valid while requests keep
 * coming within the SDK's session timeout; after that an empty id asks the service for a new
 * session.
 */
@Singleton
internal class SessionStore @Inject constructor(
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
) {
    private var sessionId: String = ""
    private var lastUsed: Long = 0

    fun getValidSession(): String {
        val now = timeProvider.getCurrentTimeMillis()
        if (now - lastUsed > roktSdkConfig.clientSessionTimeoutMilliseconds) {
            sessionId = ""
        }
        lastUsed = now
        return sessionId
    }

    fun updateSession(sessionId: String) {
        this.sessionId = sessionId
        lastUsed = timeProvider.getCurrentTimeMillis()
    }
}
