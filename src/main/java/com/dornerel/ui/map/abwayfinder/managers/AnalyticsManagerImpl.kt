/*
 * Logs each analytics event to IPSCore.registerApplicationEvent at most once per session, sending
 * it on a coroutine in scope. init starts a session by emptying the set and storing the
 * identifier. clear resets only when its identifier matches the stored one, so a clear for an
 * earlier session leaves the current one intact. Every access to the set and identifier is
 * synchronized on loggedEvents.
 */
package com.dornerel.ui.map.abwayfinder.managers

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.ips.IPSCore

class AnalyticsManagerImpl(
    val scope: CoroutineScope = CoroutineScope(CoroutineName(TAG))
): AnalyticsManager {

    private var identifier: Long? = null
    private val loggedEvents = mutableSetOf<String>()

    companion object {
        private const val TAG = "AnalyticsManager"
    }

    override fun logEvent(analytics: LanlezaAnalyticsEvent) {
        // The set is updated before logEvent returns; only sending runs asynchronously in scope.
        synchronized(loggedEvents) {
            when (analytics) {
                LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_PRESENTED -> {
                    // add returns false when the event is already in the set, so PRESENTED is sent
                    // once until HIDDEN removes it.
                    if (loggedEvents.add(analytics.name)) scope.launch { trackEvent(analytics) }
                }

                // HIDDEN is never stored, so it is sent only after a PRESENTED. The sequence
                // presented, hidden, presented, hidden sends four events, while a HIDDEN with no
                // earlier PRESENTED sends nothing.
                LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_HIDDEN -> {
                    if (loggedEvents.contains(LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_PRESENTED.name)) {
                        scope.launch { trackEvent(analytics) }
                        loggedEvents.remove(LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_PRESENTED.name)
                    }
                }

                else -> { if (loggedEvents.add(analytics.name)) scope.launch { trackEvent(analytics) } }
            }
        }
    }

    internal fun trackEvent(analytics: LanlezaAnalyticsEvent) {
        IPSCore.registerApplicationEvent(analytics.value)
    }

    override fun clear(identifier: Long) {
        synchronized(loggedEvents) {
            if (this.identifier == identifier) {
                loggedEvents.clear()
                this.identifier = null
            }
        }
    }

    override fun init(identifier: Long) {
        synchronized(loggedEvents) {
            loggedEvents.clear()
            this.identifier = identifier
        }
    }
}
