/*
 * Holds generic predicate and child lists, with optional transition and hide settings that default
 * to null when absent from serialized input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WhenModel<Children, Predicates>(
    val predicates: List<Predicates>,
    val children: List<Children>,
    val transition: WhenTransition? = null,
    val hide: WhenHidden? = null
)
