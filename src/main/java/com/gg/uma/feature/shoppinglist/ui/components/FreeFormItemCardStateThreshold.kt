/*
 * Returns the constant 0.2f on every call and takes no input.
 */
package com.gg.uma.feature.shoppinglist.ui.components

object FreeFormItemCardStateThreshold : () -> Float {
    override fun invoke(): Float = 0.2f
}
