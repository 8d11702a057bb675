package com.zendevia.di.common

/**
 * A value handed to a binding at the time it is resolved.
 */
data class DiParameter(
    val value: Any,
    val qualifier: String = ""
)
