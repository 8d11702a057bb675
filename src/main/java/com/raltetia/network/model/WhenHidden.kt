/*
 * Enum with Visually and Functionally, serialized under the same names.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WhenHidden {
    @SerialName("Visually")
    Visually,
    @SerialName("Functionally")
    Functionally,
}
