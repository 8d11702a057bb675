/*
 * Baseline placement of text, normal, superscript or subscript, set through baselineTextAlign in
 * TextStylingProperties.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FontBaselineAlignment {
    @SerialName("Baseline")
    Baseline,
    @SerialName("Super")
    Super,
    @SerialName("Sub")
    Sub,
}
