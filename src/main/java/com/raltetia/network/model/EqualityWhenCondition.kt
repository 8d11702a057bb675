/*
 * Conditions for equality predicates; each serial name is the same as its constant name.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EqualityWhenCondition {
    @SerialName("Is")
    Is,
    @SerialName("IsNot")
    IsNot,
}
