/*
 * Serializable wrapper that holds a single child value of any type T.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityGroupedModel<T>(
    val child: T
)
