/*
 * Describes what makes a local proximity event fire: entering the area, leaving it, or staying
 * inside for a number of seconds. Each option carries a fixed text label.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

sealed class LocalProximityEventTrigger {

    internal abstract val description: String

    object Enter : LocalProximityEventTrigger() {
        override val description: String
            get() = "onEnter"
    }

    object Exit : LocalProximityEventTrigger() {
        override val description: String
            get() = "onExit"
    }

    /**
     * The dwell time is a Double in seconds.
     */
    class Dwell(
        val seconds: Double
    ) : LocalProximityEventTrigger() {
        override val description: String
            get() = "onDwell"
    }
}
