/*
 * Supplies a one-entry map holding the event type, rebuilt on each call.
 */
package me.lanleza.ipssdk.realtime.ips

internal class EventTypeMapProvider(
    val eventType: String,
) : () -> Map<String, Any?> {
    override fun invoke() = mapOf(
        "eventType" to eventType
    )
}
