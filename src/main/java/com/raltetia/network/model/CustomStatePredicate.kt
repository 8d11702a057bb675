/*
 * Tests the integer custom state under key against value by Is, IsNot, IsBelow or IsAbove.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomStatePredicate(
    val condition: OrderableWhenCondition,
    val key: String,
    val value: Int,
)
