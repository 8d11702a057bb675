/*
 * Tracks an app-wide session ID from process lifecycle events and reports it to registered
 * observers. The first start reports Created with the initial ID. Each stop sets a deadline 30
 * minutes ahead and reports Paused. A later start before that deadline reports Resumed with the
 * same ID, while one at or past it generates a new ID and reports Created.
 */
package com.zendevia.sessionmanager.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.sessionmanager.SessionObserver
import com.zendevia.sessionmanager.SessionState
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

internal class DefaultSessionManager(
    private val uuidGenerator: UUIDGenerator,
) : SessionManager,
    DefaultLifecycleObserver {
    /**
     * Reset on each stop and only checked in onStart after the first launch.
     */
    private var expirationTime = newExpirationTime
    private val firstLaunch = AtomicBoolean(true)
    private val sessionObservers = mutableSetOf<SessionObserver>()
    override var session = uuidGenerator.generate()
        private set

    init {
        // LifecycleRegistry expects addObserver to be called on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun registerSessionObserver(sessionObserver: SessionObserver) {
        sessionObservers.add(sessionObserver)
    }

    override fun deregisterSessionObserver(sessionObserver: SessionObserver) {
        sessionObservers.remove(sessionObserver)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (firstLaunch.get()) {
            sessionObservers.forEach {
                it.onSessionStateChanged(SessionState.Created(session))
            }
            firstLaunch.set(false)
        } else if (now >= expirationTime) {
            session = uuidGenerator.generate()
            sessionObservers.forEach {
                it.onSessionStateChanged(SessionState.Created(session))
            }
        } else {
            sessionObservers.forEach {
                it.onSessionStateChanged(SessionState.Resumed(session))
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        expirationTime = newExpirationTime
        sessionObservers.forEach {
            it.onSessionStateChanged(SessionState.Paused(session))
        }
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
         */
        private const val SESSION_EXPIRATION_DURATION_IN_MILLIS = 30 * 60 * 1000

        private val newExpirationTime get() = now + SESSION_EXPIRATION_DURATION_IN_MILLIS

        /**
         * Current wall-clock time in epoch milliseconds.
         */
        private val now get() = Calendar.getInstance().time.time
    }
}
