/*
 * Styling block with only a default value, null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StatelessStylingBlock<T>(
    val default: T? = null,
)
