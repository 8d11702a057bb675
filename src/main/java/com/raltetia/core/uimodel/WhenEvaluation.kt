package com.raltetia.core.uimodel

import androidx.compose.ui.unit.DpSize
import com.raltetia.core.model.layout.BooleanCondition
import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.ExistenceCondition
import com.raltetia.core.model.layout.OrderableCondition

/**
 * The number of offers shown at once for the breakpoint; past the last entry the last one holds,
 * and with no entries one offer is shown.
 */
fun getViewableItems(breakpointIndex: Int, viewableItems: List<Int>): Int =
    viewableItems.getOrNull(breakpointIndex) ?: viewableItems.lastOrNull() ?: 1

/**
 * True when every predicate of the When node holds for the current window, offer and state; a node
 * with no predicates always shows.
 */
fun evaluate(
    uiModel: WhenUiModel,
    windowSize: DpSize,
    currentOffer: Int,
    totalOffer: Int,
    viewableItems: Int,
    isDarkModeEnabled: Boolean,
    customStateMap: Map<String, Int>,
    creativeCopy: Map<String, String>,
): Boolean = uiModel.predicates.all { predicate ->
    when (predicate) {
        is PredicateUiModel.Breakpoint -> evaluateBreakpoint(predicate, uiModel.breakpoints, windowSize)
        is PredicateUiModel.Position -> predicate.value?.let {
            compare(predicate.condition, currentOffer, resolveIndex(it, totalOffer))
        } ?: true
        is PredicateUiModel.Progression -> {
            // Progression counts pages of viewableItems offers, a negative value counting from the end.
            val pageSize = viewableItems.coerceAtLeast(1)
            val totalPages = (totalOffer + pageSize - 1) / pageSize
            compare(predicate.condition, currentOffer / pageSize, resolveIndex(predicate.value, totalPages))
        }
        is PredicateUiModel.DarkMode -> holds(predicate.condition, isDarkModeEnabled == predicate.value)
        is PredicateUiModel.StaticBoolean -> holds(predicate.condition, predicate.value)
        is PredicateUiModel.CreativeCopy -> {
            val exists = !creativeCopy[predicate.value].isNullOrBlank()
            when (predicate.condition) {
                ExistenceCondition.Exists -> exists
                ExistenceCondition.NotExists -> !exists
            }
        }
        is PredicateUiModel.CustomState ->
            compare(predicate.condition, customStateMap[predicate.key] ?: 0, predicate.value)
        is PredicateUiModel.StaticString -> when (predicate.condition) {
            EqualityCondition.Is -> predicate.input == predicate.value
            EqualityCondition.IsNot -> predicate.input != predicate.value
        }
    }
}

private fun resolveIndex(value: Int, total: Int): Int = if (value < 0) total + value else value

private fun holds(condition: BooleanCondition, value: Boolean): Boolean = when (condition) {
    BooleanCondition.IsTrue -> value
    BooleanCondition.IsFalse -> !value
}

private fun compare(condition: OrderableCondition, actual: Int, expected: Int): Boolean = when (condition) {
    OrderableCondition.Is -> actual == expected
    OrderableCondition.IsNot -> actual != expected
    OrderableCondition.IsBelow -> actual < expected
    OrderableCondition.IsAbove -> actual > expected
}

/**
 * The breakpoints map each screen class to the width in dp from which it applies. The current
 * class is the widest one whose width the window reaches; it is compared with the named class by
 * those widths.
 */
private fun evaluateBreakpoint(
    predicate: PredicateUiModel.Breakpoint,
    breakpoints: Map<BreakPointUiModel, Int>,
    windowSize: DpSize,
): Boolean {
    val named = breakpoints.entries.firstOrNull { it.key.name.equals(predicate.value, ignoreCase = true) }
        ?: return false
    val width = windowSize.width.value
    val current = breakpoints.values.filter { it <= width }.maxOrNull() ?: breakpoints.values.minOrNull() ?: 0
    return compare(predicate.condition, current, named.value)
}
