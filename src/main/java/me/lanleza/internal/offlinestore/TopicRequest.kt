/*
 * Contract for JSON-serializable requests that carry a request id and a topic.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.serializerJson.Jsonable

interface TopicRequest : Jsonable {
    val requestId: String
    val topic: String
}
