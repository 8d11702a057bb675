package me.lanleza.ipssdk.realtime.ips.automatic

class ShouldStopPositioningMapper(private val stopper: AutomaticSessionStopperImpl) :
    (Map<*, *>, Unit) -> Boolean {
    /**
     * The Unit tick is ignored; only the positions map decides the result.
     */
    override fun invoke(positions: Map<*, *>, unit: Unit): Boolean {
        return stopper.shouldStopPositioning(positions)
    }
}
