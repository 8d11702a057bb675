/*
 * Builds the log payload for a sent event tag as a function object.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType

internal class EventTagDataMap(
    val eventTag: String,
    val ts: Long,
    val delta: Long,
    val eventType: EventTagType,
) : () -> Map<String, Any?> {
    /**
     * The caching flag is read from the real-time config on each invocation, not at construction.
     */
    override fun invoke() = mapOf(
        "eventTag" to eventTag,
        "ts" to ts,
        "eventTagsCachingEnabled" to Positioning.configProvider.realTimeConfig.misc.eventTagsCachingEnabled,
        "delta" to delta,
        "eventType" to eventType.value,
    )
}
