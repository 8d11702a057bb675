/*
 * Carries two optional lists of ServiceErrors, both null when absent.
 */
package com.gg.uma.feature.episodicgames.model

data class OptInArrayFailed(
    val errors: List<ServiceErrors>? = null,
    val serviceErrors: List<ServiceErrors>? = null
)
