package com.raltetia.core.model.layout

/**
 * How a distribution moves from one offer to the next.
 */
sealed class TransitionModel {
    data class FadeInOut(
        val duration: Int,
    ) : TransitionModel()
}
