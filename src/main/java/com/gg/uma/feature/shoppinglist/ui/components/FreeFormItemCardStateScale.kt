/*
 * Returns 30% of the given distance; for example, 100f yields 30f.
 */
package com.gg.uma.feature.shoppinglist.ui.components

object FreeFormItemCardStateScale : (Float) -> Float {
    override fun invoke(distance: Float): Float = distance * 0.3f
}
