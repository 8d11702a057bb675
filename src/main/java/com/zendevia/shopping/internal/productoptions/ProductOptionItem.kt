/*
 * Describes one option value row; the two style instances are created once in the companion and
 * reused across items.
 */
package com.zendevia.shopping.internal.productoptions

import com.zendevia.shopping.internal.ProductAttribute

data class ProductOptionItem(
    val attribute: ProductAttribute,
    val value: String,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val themedResources: OptionStyles,
) {
    internal companion object {
        val darkStyles = DarkOptionStyles()
        val lightStyles = LightOptionStyles()
    }
}
