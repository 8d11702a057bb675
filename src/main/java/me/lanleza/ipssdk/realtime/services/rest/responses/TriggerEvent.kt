/*
 * Serializable trigger event; msTime defaults to zero when the field is absent.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable

@Serializable
internal class TriggerEvent(
    val type: String,
    val msTime: Long = 0,
)
