package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.ipssdk.base.utils.SdkError

class SessionStopErrorLogParams(
    private val error: SdkError,
    private val stopper: AutomaticSessionStopperImpl
) :
    () -> Map<String, Any?> {
    /**
     * Both values are read when invoked; buildingId is null without a current building.
     */
    override fun invoke(): Map<String, Any?> =
        mapOf(
            "errorMessage" to error.message,
            "buildingId" to stopper.building?.id
        )
}
