/*
 * Pairs a field with a message, both private and not readable by outside callers.
 */
package com.gg.uma.feature.episodicgames.model

data class SubErrors(
    private val field: String? = null,
    private val message: String? = null
) {
}
