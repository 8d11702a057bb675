/*
 * Carries one service error as an optional message and code.
 */
package com.gg.uma.feature.episodicgames.model

data class ModelErrorActivity(
    val message: String? = null,
    val code: String? = null
)
