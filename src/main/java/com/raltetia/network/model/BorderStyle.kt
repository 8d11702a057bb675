/*
 * Border line style, read from the JSON strings "Solid" and "Dashed".
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BorderStyle {
    @SerialName("Solid")
    Solid,
    @SerialName("Dashed")
    Dashed,
}
