/*
 * Whether a predicate requires its key to exist or be absent.
 */
package com.raltetia.core.model.layout

enum class ExistenceCondition {
    Exists,
    NotExists,
}
