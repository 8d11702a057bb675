package com.zendevia.datatracking.internal.request

import java.util.concurrent.ConcurrentHashMap

/**
 * One call to the tracking server: the event [eventName] sent to [path] (relative to the tracking
 * server) with its parameters; enrichers add parameters before it is sent. A [required] request
 * is sent even when the host limits tracking to essential events.
 */
internal class PixelTrackingRequest(
    private val eventName: String,
    private val path: String,
    parameters: Map<String, String> = emptyMap(),
    private val required: Boolean = false,
) : ExtendedTrackingRequest {

    private val parameters = ConcurrentHashMap<String, String>(parameters)

    override fun getName(): String = eventName

    override fun getPath(): String = path

    override fun getParameters(): Map<String, String> = parameters

    override fun isRequired(): Boolean = required

    override fun getEventName(): String = eventName

    /**
     * A null key or value is left out.
     */
    override fun addParameter(key: String?, value: String?) {
        if (key != null && value != null) {
            parameters[key] = value
        }
    }
}
