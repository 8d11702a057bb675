package me.lanleza.ipssdk.ips

import me.lanleza.ipssdk.realtime.ips.proximity.local.LocalProximityEventRepetitionStrategy

/**
 * Public wrapper over the internal strategy; the constructor is internal, so callers use once or
 * infinite.
 */
class IPSLocalProximityEventRepetitionStrategy internal constructor(
    internal val repetitionStrategy: LocalProximityEventRepetitionStrategy
) {

    companion object {
        /**
         * Triggered only once.
         */
        fun once(): IPSLocalProximityEventRepetitionStrategy {
            return IPSLocalProximityEventRepetitionStrategy(LocalProximityEventRepetitionStrategy.Once)
        }

        /**
         * Triggered repeatedly after a cooldown period.
         *
         * @param cooldownSeconds Time in seconds to wait before triggering again.
         */
        fun infinite(cooldownSeconds: Double): IPSLocalProximityEventRepetitionStrategy {
            // cooldownSeconds is not checked here; zero or negative values reach the strategy as
            // given.
            return IPSLocalProximityEventRepetitionStrategy(LocalProximityEventRepetitionStrategy.Infinite(cooldownSeconds))
        }
    }
}
