package me.lanleza.ipssdk.realtime.ips.automatic

class BuildingIdLogParams(
    private val stopper: AutomaticSessionStopperImpl
) : () -> Map<String, Any?> {
    /**
     * Reads building at invoke time, not construction; null when none is set.
     */
    override fun invoke(): Map<String, Any?> =
        mapOf("buildingId" to stopper.building?.id)
}
