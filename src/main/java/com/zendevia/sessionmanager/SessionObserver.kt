/*
 * A one-method callback, so a lambda can observe session state changes.
 */
package com.zendevia.sessionmanager

fun interface SessionObserver {
    fun onSessionStateChanged(sessionState: SessionState)
}
