/*
 * Models the three session events reported to observers, each carrying the session's ID.
 */
package com.zendevia.sessionmanager

sealed interface SessionState {
    val sessionId: String

    data class Created(override val sessionId: String) : SessionState

    data class Resumed(override val sessionId: String) : SessionState

    data class Paused(override val sessionId: String) : SessionState
}
