/*
 * Error message, code and debug text, each null unless given.
 */
package com.gg.uma.feature.episodicgames.model

data class ServiceErrors(
    val message: String? = null,
    val code: String? = null,
    val debugMessage: String? = null,
)
