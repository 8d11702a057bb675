package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a When node's children disappear when its predicates stop holding.
 */
@Serializable
sealed class OutTransition {
    @Serializable
    @SerialName("FadeOut")
    data class FadeOut(val settings: FadeTransitionSettings) : OutTransition()
}
