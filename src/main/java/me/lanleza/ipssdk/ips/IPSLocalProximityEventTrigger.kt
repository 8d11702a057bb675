package me.lanleza.ipssdk.ips

import me.lanleza.ipssdk.realtime.ips.proximity.local.LocalProximityEventTrigger

/**
 * Public wrapper over the internal trigger; the constructor is internal, so callers use onEnter,
 * onExit or onDwell.
 */
class IPSLocalProximityEventTrigger internal constructor(
    internal val trigger: LocalProximityEventTrigger
) {

    companion object {
        /**
         * Triggered when entering a proximity zone.
         */
        fun onEnter(): IPSLocalProximityEventTrigger {
            // Each call makes a new wrapper around the same shared Enter value.
            return IPSLocalProximityEventTrigger(LocalProximityEventTrigger.Enter)
        }

        /**
         * Triggered when exiting a proximity zone.
         */
        fun onExit(): IPSLocalProximityEventTrigger {
            return IPSLocalProximityEventTrigger(LocalProximityEventTrigger.Exit)
        }

        /**
         * Triggered when staying in a proximity zone for a specified duration.
         *
         * @param seconds Duration in seconds to dwell before triggering.
         */
        fun onDwell(seconds: Double): IPSLocalProximityEventTrigger {
            // seconds is not checked here; any Double, including zero or negative, is passed
            // through.
            return IPSLocalProximityEventTrigger(LocalProximityEventTrigger.Dwell(seconds))
        }
    }
}
