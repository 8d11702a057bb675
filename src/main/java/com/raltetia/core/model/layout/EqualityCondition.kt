/*
 * Comparison of a string predicate: equal or not equal to it.
 */
package com.raltetia.core.model.layout

enum class EqualityCondition {
    Is,
    IsNot,
}
