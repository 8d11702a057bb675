/*
 * Font style, normal or italic, serialized under the same names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontStyle {
    @SerialName("Normal")
    Normal,
    @SerialName("Italic")
    Italic,
}
