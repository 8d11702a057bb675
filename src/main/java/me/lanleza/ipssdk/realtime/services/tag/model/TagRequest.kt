package me.lanleza.ipssdk.realtime.services.tag.model

import kotlinx.serialization.Serializable
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.RequestBuilder
import me.lanleza.internal.infra.serializerJson.serializeToJsonString

/**
 * One event tag as the events endpoint takes it: when it happened, its type value and, when
 * positioning was running, where.
 */
@Serializable
internal class TagRequest(
    val timestamp: Long,
    val type: String,
    val position: TagPosition? = null,
) {
    /**
     * The POST to url with this tag as its JSON body.
     */
    fun toPost(url: String): RequestBuilder.() -> Unit {
        val body = serializeToJsonString(this)
        return {
            url(url)
            body(HttpRequestBody.String(body))
        }
    }
}
