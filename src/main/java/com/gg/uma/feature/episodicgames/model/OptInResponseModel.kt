/*
 * Holds an optional status string, kept private inside the class.
 */
package com.gg.uma.feature.episodicgames.model

data class OptInResponseModel(
    private val status: String? = null
)
