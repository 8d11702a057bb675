/*
 * Comparison of an orderable predicate: equal, not equal, below, above.
 */
package com.raltetia.core.model.layout

enum class OrderableCondition {
    Is,
    IsNot,
    IsBelow,
    IsAbove,
}
