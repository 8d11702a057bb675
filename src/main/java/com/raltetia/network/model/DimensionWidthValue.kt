package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A width: a fixed size in dp, a percentage of the parent, or fitted to the content or the parent.
 */
@Serializable
sealed class DimensionWidthValue {
    @Serializable
    @SerialName("fixed")
    data class Fixed(val value: Float) : DimensionWidthValue()

    @Serializable
    @SerialName("percentage")
    data class Percentage(val value: Float) : DimensionWidthValue()

    @Serializable
    @SerialName("fit")
    data class Fit(val value: DimensionWidthFitValue) : DimensionWidthValue()
}

@Serializable
enum class DimensionWidthFitValue {
    @SerialName("wrapContent")
    WrapContent,
    @SerialName("fitWidth")
    FitWidth,
}
