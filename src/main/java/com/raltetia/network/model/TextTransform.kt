/*
 * Case transforms for text, none, uppercase, lowercase or capitalize, serialized under the
 * constant names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextTransform {
    @SerialName("None")
    None,
    @SerialName("Uppercase")
    Uppercase,
    @SerialName("Lowercase")
    Lowercase,
    @SerialName("Capitalize")
    Capitalize,
}
