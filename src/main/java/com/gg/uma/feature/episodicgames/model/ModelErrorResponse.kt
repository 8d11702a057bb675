/*
 * Wraps a nullable list of service errors, each a message-and-code pair.
 */
package com.gg.uma.feature.episodicgames.model

data class ModelErrorResponse(
    val serviceErrors: List<ModelErrorActivity>? = null
)
