/*
 * Holds the regions and triggers lists decoded from a map entities body; either list stays null
 * when its key is absent, and the class implements PostProcessable.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.PostProcessable

@Serializable
internal data class MapEntitiesResponse(
    var regions : List<Content>? = null,
    var triggers : List<TriggerResponse>? = null,
) : PostProcessable
