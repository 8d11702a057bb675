/*
 * Deserializes a space entry with JSON keys spaceId and spaceDesc and maps it to the domain Space.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.auth.Space

@Serializable
internal data class SpaceResponse(
    @SerialName("spaceId")
    private val id: String,
    @SerialName("spaceDesc")
    private val name: String,
) {
    /**
     * The fields are private, so this is the only way to read the decoded values.
     */
    fun toSpace(): Space {
        return Space(
            id = id,
            name = name,
        )
    }
}
