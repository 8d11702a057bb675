package com.zendevia.shopping.internal.shared

import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.shopping.internal.ProductAttribute

/**
 * What the shopping screens share: the products shown, the product opened with the option values
 * chosen for it, the attribute whose values the options screen lists, and the event to send when
 * the screens close.
 */
internal data class SharedState(
    val products: List<Product> = emptyList(),
    val selectedProduct: Product? = null,
    val selectedOptions: Map<String, String> = emptyMap(),
    val selectedAttribute: ProductAttribute? = null,
    @JvmField val event: ShoppingEvent? = null,
) {
    /**
     * The state with [value] chosen for [attribute].
     */
    fun withSelectedOption(attribute: ProductAttribute, value: String): SharedState =
        copy(selectedOptions = selectedOptions + (attribute.name to value))

    /**
     * The unit of the opened product that has every chosen option value, if any.
     */
    val selectedUnit: ProductUnit?
        get() = selectedProduct?.units?.firstOrNull { unit -> unit.matches(selectedOptions) }
}

/**
 * Whether the unit has each of the [options] values.
 */
internal fun ProductUnit.matches(options: Map<String, String>): Boolean =
    options.all { (name, value) -> this.options.any { it.name == name && it.value == value } }
