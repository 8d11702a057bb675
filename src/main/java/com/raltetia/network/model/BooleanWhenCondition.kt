/*
 * Kinds of boolean predicate, read from the JSON strings "IsTrue" and "IsFalse".
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BooleanWhenCondition {
    @SerialName("IsTrue")
    IsTrue,
    @SerialName("IsFalse")
    IsFalse,
}
