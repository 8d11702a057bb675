/*
 * Conditions for existence predicates, serialized as "Exists" and "NotExists".
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ExistenceWhenCondition {
    @SerialName("Exists")
    Exists,
    @SerialName("NotExists")
    NotExists,
}
