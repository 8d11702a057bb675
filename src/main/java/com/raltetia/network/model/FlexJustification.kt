/*
 * Justification read by ContainerStylingProperties.justifyContent; each serial name is the same as
 * its constant name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexJustification {
    @SerialName("FlexStart")
    FlexStart,
    @SerialName("Center")
    Center,
    @SerialName("FlexEnd")
    FlexEnd,
}
