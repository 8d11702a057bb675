package com.raltetia.core.model.layout

/**
 * One condition of a When node or of a conditional style transition. All of a node's predicates
 * must hold for it to apply.
 */
sealed class PredicateModel {
    /** The current breakpoint compared with the named one. */
    data class Breakpoint(
        val condition: OrderableCondition,
        val value: String,
    ) : PredicateModel()

    /** The offer's position; null where the layout has no offer position (outer layouts). */
    data class Position(
        val condition: OrderableCondition,
        val value: Int?,
    ) : PredicateModel()

    /** How far the user has moved through the offers. */
    data class Progression(
        val condition: OrderableCondition,
        val value: Int,
    ) : PredicateModel()

    /** Whether the partner app is in dark mode. */
    data class DarkModel(
        val condition: BooleanCondition,
        val value: Boolean,
    ) : PredicateModel()

    /** Whether the offer's creative copy has the key value. */
    data class CreativeCopy(
        val condition: ExistenceCondition,
        val value: String,
    ) : PredicateModel()

    data class StaticBoolean(
        val condition: BooleanCondition,
        val value: Boolean,
    ) : PredicateModel()

    /** A custom state of the layout (set by its triggers) compared with value. */
    data class CustomState(
        val condition: OrderableCondition,
        val key: String,
        val value: Int,
    ) : PredicateModel()

    data class StaticString(
        val condition: EqualityCondition,
        val input: String,
        val value: String,
    ) : PredicateModel()
}
