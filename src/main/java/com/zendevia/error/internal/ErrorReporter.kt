/*
 * Hands each reported error to the listeners registered at that moment, synchronously on the
 * reporting thread.
 */
package com.zendevia.error.internal

import com.zendevia.error.FwError
import com.zendevia.error.FwErrorListener
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.FwErrorReporter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes every reported error on to the listeners added at the time.
 */
internal class ErrorReporter : FwErrorReporter, FwErrorObservable {
    /**
     * A copy-on-write set ignores duplicate adds, and report iterates over a snapshot, so a
     * listener may add or remove listeners during a report.
     */
    private val listeners = CopyOnWriteArraySet<FwErrorListener>()

    override fun addListener(listener: FwErrorListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: FwErrorListener) {
        listeners.remove(listener)
    }

    override fun report(error: FwError) {
        listeners.forEach { it.onFwError(error) }
    }
}
