package me.lanleza.ipssdk.ips

/**
 * An event the SDK fires on the device when the user's position meets [trigger] at
 * [locationDefinition] on floor [floor] of building [buildingId]; [listener] is called each time,
 * as often as [repetitionStrategy] allows. [id] groups events: IPSProximity removes them by it.
 */
class IPSLocalProximityEvent(
    val id: String,
    val buildingId: String,
    val floor: Int,
    val trigger: IPSLocalProximityEventTrigger,
    val locationDefinition: IPSLocalProximityLocationDefinition,
    val repetitionStrategy: IPSLocalProximityEventRepetitionStrategy,
    val listener: () -> Unit,
) {
    override fun toString(): String =
        "IPSLocalProximityEvent(id=$id, buildingId=$buildingId, floor=$floor, " +
            "trigger=${trigger.trigger.description}, location=${locationDefinition.locationDefinition.description}, " +
            "repetition=${repetitionStrategy.repetitionStrategy.description})"
}
