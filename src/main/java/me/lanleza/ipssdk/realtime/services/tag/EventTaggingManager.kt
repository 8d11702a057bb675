/*
 * Declares the entry points for event tagging: an init call, and sending a tag whose result is
 * reported to a completion listener.
 */
package me.lanleza.ipssdk.realtime.services.tag

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.realtime.services.tag.model.EventTag

internal interface EventTaggingManager : DiProvidable {
    fun init()
    fun sendTag(eventTag: EventTag, listener: IPSCompletionListener)
}
