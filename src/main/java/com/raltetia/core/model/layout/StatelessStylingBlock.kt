/*
 * Wraps one default value of any type; StatelessStyleContainerModel uses it for general
 * properties.
 */
package com.raltetia.core.model.layout

data class StatelessStylingBlock<T>(
    val default: T
)
