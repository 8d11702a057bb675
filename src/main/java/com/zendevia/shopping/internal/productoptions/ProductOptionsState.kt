/*
 * Options screen title plus its rows, produced per shared-state change.
 */
package com.zendevia.shopping.internal.productoptions

internal data class ProductOptionsState(
    val title: String,
    val items: List<ProductOptionItem>,
)
