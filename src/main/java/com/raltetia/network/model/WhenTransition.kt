/*
 * Pairs optional in and out transition lists, each defaulting to null when missing from serialized
 * input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WhenTransition(
    val inTransition: List<InTransition>? = null,
    val outTransition: List<OutTransition>? = null
)
