/*
 * Checks input against value by Is or IsNot, both strings.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticStringPredicate(
    val condition: EqualityWhenCondition,
    val input: String,
    val value: String,
)
