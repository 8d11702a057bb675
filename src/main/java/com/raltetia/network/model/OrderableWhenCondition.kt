/*
 * Equality plus IsBelow and IsAbove, for the integer position, progression and custom-state
 * predicates.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrderableWhenCondition {
    @SerialName("Is")
    Is,
    @SerialName("IsNot")
    IsNot,
    @SerialName("IsBelow")
    IsBelow,
    @SerialName("IsAbove")
    IsAbove,
}
