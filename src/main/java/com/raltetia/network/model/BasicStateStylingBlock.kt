/*
 * One style value for each interaction state; any state the JSON omits is null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicStateStylingBlock<T>(
    val default: T? = null,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null,
)
