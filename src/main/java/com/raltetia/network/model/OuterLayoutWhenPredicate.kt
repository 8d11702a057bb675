/*
 * Sealed set of predicates allowed in the outer layout, each subclass wrapping its predicate data
 * class and chosen by its type tag during decoding. It has six kinds, the layout variant set
 * without Position and CreativeCopy, so a payload that uses either tag here fails to decode as an
 * unknown subclass.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName is the predicate's type tag in the layout payload.
 */
@Serializable
sealed class OuterLayoutWhenPredicate {
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(val predicate: BreakpointPredicate) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("Progression")
    data class Progression(val predicate: ProgressionPredicate) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(val predicate: DarkModePredicate) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(val predicate: StaticBooleanPredicate) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("CustomState")
    data class CustomState(val predicate: CustomStatePredicate) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticString")
    data class StaticString(val predicate: StaticStringPredicate) : OuterLayoutWhenPredicate()

}
