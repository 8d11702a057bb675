/*
 * Pairs an Exists or NotExists condition with the string value it tests.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeCopyPredicate(
    val condition: ExistenceWhenCondition,
    val value: String,
)
