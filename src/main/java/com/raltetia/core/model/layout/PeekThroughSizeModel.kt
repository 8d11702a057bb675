/*
 * A float size tagged as Fixed or Percentage; neither case is a data class, so two with equal
 * values are not equal.
 */
package com.raltetia.core.model.layout

sealed class PeekThroughSizeModel(
    val value: Float
) {
    class Fixed(value: Float) : PeekThroughSizeModel(value)
    class Percentage(value: Float) : PeekThroughSizeModel(value)
}
