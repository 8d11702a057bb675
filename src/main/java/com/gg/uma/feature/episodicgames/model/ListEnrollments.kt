/*
 * Pairs an enrollment program with its status; both are private, so outside code cannot read them
 * directly.
 */
package com.gg.uma.feature.episodicgames.model

data class ListEnrollments(
    private val program: String? = null,
    private val status: String? = null
)
