/*
 * Text decoration choices, none, underline or strike-through, serialized under the constant names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextDecoration {
    @SerialName("None")
    None,
    @SerialName("Underline")
    Underline,
    @SerialName("StrikeThrough")
    StrikeThrough,
}
