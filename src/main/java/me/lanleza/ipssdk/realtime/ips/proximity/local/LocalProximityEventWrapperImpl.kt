/*
 * Each position in the event's building is resolved to inside or outside. The change from the
 * previous result, together with the timestamps, decides the trigger, and canFire then applies the
 * repetition rule. runBlocking blocks the calling thread during the resolution. A failed
 * resolution skips the position and changes no state.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import kotlinx.coroutines.runBlocking
import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.positioningengine.common.PositioningUpdate

/**
 * Follows whether the user is inside the event's location and fires the event's listener on
 * entering, on leaving, or after dwelling inside long enough, as its trigger says. A "once" event
 * is consumed when it fired; an "infinite" one fires again only after its cooldown.
 */
internal class LocalProximityEventWrapperImpl(
    override val event: IPSLocalProximityEvent,
    private val resolver: LocalProximityLocationResolver,
) : LocalProximityEventWrapper {
    /**
     * This is null until the first resolved position, so that position can fire neither Enter nor
     * Exit.
     */
    private var wasInside: Boolean? = null
    private var insideSinceMillis: Long? = null
    private var dwellFired = false
    /**
     * reset does not clear this, so a Once event and a cooldown still hold after a reset.
     */
    private var lastFiredMillis: Long? = null

    override var isConsumed: Boolean = false
        private set

    override fun onNewPosition(positioningUpdate: PositioningUpdate, buildingId: String) {
        if (isConsumed || buildingId != event.buildingId) return
        val isInside = runBlocking { resolver.isPositionInside(positioningUpdate) }.successOrNull() ?: return
        val nowMillis = positioningUpdate.timeDeterminedMillis
        val previous = wasInside
        wasInside = isInside
        // Entering, including a first position that is already inside, restarts the dwell clock
        // and allows dwell to fire again.
        if (isInside && previous != true) {
            insideSinceMillis = nowMillis
            dwellFired = false
        }
        val triggered = when (val trigger = event.trigger.trigger) {
            LocalProximityEventTrigger.Enter -> isInside && previous == false
            LocalProximityEventTrigger.Exit -> !isInside && previous == true
            is LocalProximityEventTrigger.Dwell -> {
                val since = insideSinceMillis
                // Example: a 10 s dwell, inside since 5 000 ms, and a position at 15 000 ms gives
                // 10 000 >= 10 000, so the event fires.
                isInside && !dwellFired && since != null && nowMillis - since >= trigger.seconds * 1000
            }
        }
        if (triggered && canFire(nowMillis)) {
            if (event.trigger.trigger is LocalProximityEventTrigger.Dwell) dwellFired = true
            lastFiredMillis = nowMillis
            // Consumed is set before the listener runs, so the event stays consumed even if the
            // listener throws.
            if (event.repetitionStrategy.repetitionStrategy == LocalProximityEventRepetitionStrategy.Once) isConsumed = true
            event.listener()
        }
    }

    private fun canFire(nowMillis: Long): Boolean =
        when (val strategy = event.repetitionStrategy.repetitionStrategy) {
            LocalProximityEventRepetitionStrategy.Once -> lastFiredMillis == null
            is LocalProximityEventRepetitionStrategy.Infinite -> {
                val last = lastFiredMillis
                // Example: with a 30 s cooldown and the last fire at 60 000 ms, the event can fire
                // again from 90 000 ms.
                last == null || nowMillis - last >= strategy.cooldownSeconds * 1000
            }
        }

    override fun reset() {
        wasInside = null
        insideSinceMillis = null
        dwellFired = false
    }
}
