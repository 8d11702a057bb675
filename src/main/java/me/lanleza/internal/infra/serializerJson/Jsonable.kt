/*
 * Shared contract for values that convert themselves into kotlinx.serialization JSON elements.
 */
package me.lanleza.internal.infra.serializerJson

import java.io.Serializable
import kotlinx.serialization.json.JsonElement

public interface Jsonable : Serializable {
    public fun toJsonElement(): JsonElement
}
