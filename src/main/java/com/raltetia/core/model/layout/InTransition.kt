/*
 * Sealed hierarchy of in-transitions; FadeInTransition carries just an integer duration.
 */
package com.raltetia.core.model.layout

sealed class InTransition {
    data class FadeInTransition(
        val duration: Int
    ) : InTransition()
}
