/*
 * Carries each layout predicate into the UI layer as a matching data class, copying condition and
 * values unchanged, so evaluate can check them against the window, offer and state while drawing.
 */
package com.raltetia.core.uimodel

import com.raltetia.core.model.layout.BooleanCondition
import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.ExistenceCondition
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.PredicateModel

/**
 * The predicates of a When node, as evaluate checks them while drawing.
 */
sealed class PredicateUiModel {
    /**
     * value names a breakpoint, matched ignoring case; an unknown name never holds.
     */
    data class Breakpoint(val condition: OrderableCondition, val value: String) : PredicateUiModel()
    /**
     * A null value always holds; a negative one counts back from the last offer.
     */
    data class Position(val condition: OrderableCondition, val value: Int?) : PredicateUiModel()
    data class Progression(val condition: OrderableCondition, val value: Int) : PredicateUiModel()
    data class DarkMode(val condition: BooleanCondition, val value: Boolean) : PredicateUiModel()
    /**
     * value is a key into the creative copy; a blank copy counts as absent.
     */
    data class CreativeCopy(val condition: ExistenceCondition, val value: String) : PredicateUiModel()
    data class StaticBoolean(val condition: BooleanCondition, val value: Boolean) : PredicateUiModel()
    /**
     * A key missing from the state map compares as 0.
     */
    data class CustomState(val condition: OrderableCondition, val key: String, val value: Int) : PredicateUiModel()
    data class StaticString(val condition: EqualityCondition, val input: String, val value: String) : PredicateUiModel()
}

/**
 * Each layout variant maps to its namesake, DarkModel to DarkMode.
 */
internal fun PredicateModel.toPredicateUiModel(): PredicateUiModel = when (this) {
    is PredicateModel.Breakpoint -> PredicateUiModel.Breakpoint(condition, value)
    is PredicateModel.Position -> PredicateUiModel.Position(condition, value)
    is PredicateModel.Progression -> PredicateUiModel.Progression(condition, value)
    is PredicateModel.DarkModel -> PredicateUiModel.DarkMode(condition, value)
    is PredicateModel.CreativeCopy -> PredicateUiModel.CreativeCopy(condition, value)
    is PredicateModel.StaticBoolean -> PredicateUiModel.StaticBoolean(condition, value)
    is PredicateModel.CustomState -> PredicateUiModel.CustomState(condition, key, value)
    is PredicateModel.StaticString -> PredicateUiModel.StaticString(condition, input, value)
}
