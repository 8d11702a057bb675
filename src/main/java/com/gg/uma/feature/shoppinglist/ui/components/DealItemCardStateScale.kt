/*
 * Scales a distance down to 30% of itself; for example, 200f yields 60f.
 */
package com.gg.uma.feature.shoppinglist.ui.components

object DealItemCardStateScale : (Float) -> Float {
    override fun invoke(distance: Float): Float {
        return distance * 0.3f
    }
}
