/*
 * Lists three layout display presets, each serialized under the same uppercase name that it also
 * stores in its string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class LayoutDisplayPreset(
    public val string: String
) {
    @SerialName("FULLSCREEN")
    FullScreen("FULLSCREEN"),

    @SerialName("EMBEDDED")
    Embedded("EMBEDDED"),

    @SerialName("BOTTOMSHEET")
    BottomSheet("BOTTOMSHEET")
}
