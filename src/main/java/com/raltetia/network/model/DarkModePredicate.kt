/*
 * Pairs a boolean condition with the expected dark mode value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DarkModePredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean,
)
