/*
 * Wraps an optional list of ErrorPrizes, where a null list differs from an empty one.
 */
package com.gg.uma.feature.episodicgames.model

data class TypeError (
    val errors: List<ErrorPrizes>? = null



){
}
