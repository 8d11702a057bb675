/*
 * Describes how often a local proximity event may fire: once, or repeatedly with a cooldown. Each
 * choice carries a fixed text label.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

sealed class LocalProximityEventRepetitionStrategy {

    internal abstract val description: String

    object Once : LocalProximityEventRepetitionStrategy() {
        override val description: String
            get() = "once"
    }

    /**
     * The cooldown is a Double, so fractional seconds are allowed.
     */
    class Infinite(
        val cooldownSeconds: Double
    ) : LocalProximityEventRepetitionStrategy() {
        override val description: String
            get() = "infinite"
    }
}
