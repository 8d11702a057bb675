/*
 * Wraps one value of type T as its only default.
 */
package com.raltetia.core.uimodel

data class StatelessStyleUiModel<T>(
    val default: T
)
