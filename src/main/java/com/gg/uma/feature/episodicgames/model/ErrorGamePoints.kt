/*
 * Wraps a read-only list of Errors entries that is null when absent.
 */
package com.gg.uma.feature.episodicgames.model

data class ErrorGamePoints(
	val errors: List<Errors>? = null,
)
