/*
 * Wraps one Float size tagged as either fixed or percentage.
 */
package com.raltetia.core.uimodel

/**
 * Sealed, so an exhaustive when needs only these two subclasses.
 */
sealed class PeekThroughSizeUiModel(val value: Float) {
    class Fixed(value: Float) : PeekThroughSizeUiModel(value)
    class Percentage(value: Float) : PeekThroughSizeUiModel(value)
}
