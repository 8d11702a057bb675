/*
 * Whether a boolean predicate expects its value true or false.
 */
package com.raltetia.core.model.layout

enum class BooleanCondition {
    IsTrue,
    IsFalse,
}
