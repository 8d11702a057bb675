/*
 * Wraps the caller's optional completion listener for an event tag send. On success it logs the
 * tag, timestamp, delta and type to the API event log, then forwards completion. Errors skip the
 * log and go straight to the caller.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType

internal class EventTagCompletionListener(
    private val listener: IPSCompletionListener?,
    val eventTag: String,
    val ts: Long,
    val delta: Long,
    private val eventType: EventTagType,
) : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.eLog.api(
            Positioning.TAG, "Send event tag", EventTagDataMap(
                eventTag = eventTag,
                ts = ts,
                delta = delta,
                eventType = eventType
            )
        )
        listener?.onCompleted()
    }

    override fun onError(error: IPSError) {
        listener?.onError(error)
    }
}
