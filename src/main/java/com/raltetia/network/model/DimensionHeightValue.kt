package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A height: a fixed size in dp, a percentage of the parent, or fitted to the content or the parent.
 */
@Serializable
sealed class DimensionHeightValue {
    @Serializable
    @SerialName("fixed")
    data class Fixed(val value: Float) : DimensionHeightValue()

    @Serializable
    @SerialName("percentage")
    data class Percentage(val value: Float) : DimensionHeightValue()

    @Serializable
    @SerialName("fit")
    data class Fit(val value: DimensionHeightFitValue) : DimensionHeightValue()
}

@Serializable
enum class DimensionHeightFitValue {
    @SerialName("wrapContent")
    WrapContent,
    @SerialName("fitHeight")
    FitHeight,
}
