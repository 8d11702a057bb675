package com.zendevia.sessionmanager

/**
 * The current viewing session: a new one starts when the app comes back after the session
 * expired. Observers hear when a session is created, resumed or paused.
 */
interface SessionManager {
    val session: String

    fun registerSessionObserver(sessionObserver: SessionObserver)

    fun deregisterSessionObserver(sessionObserver: SessionObserver)
}
