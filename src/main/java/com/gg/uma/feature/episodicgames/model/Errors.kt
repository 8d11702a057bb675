/*
 * Holds one error's code, message, debug message and SubErrors list, all defaulting to null.
 */
package com.gg.uma.feature.episodicgames.model

data class Errors(
	val code: String? = null,
	val message: String? = null,
	val debugMessage: String? = null,
	val subErrors: List<SubErrors>? = null,
)
