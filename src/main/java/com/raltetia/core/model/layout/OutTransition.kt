/*
 * A closed set of exit transitions, whose one case is a fade-out with an integer duration.
 */
package com.raltetia.core.model.layout

sealed class OutTransition {
    data class FadeOutTransition(
        val duration: Int
    ) : OutTransition()
}
