/*
 * Pairs a boolean condition with a fixed boolean value from the payload.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticBooleanPredicate(
    val condition: BooleanWhenCondition,
    val value: Boolean,
)
