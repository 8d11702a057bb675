package com.zendevia.shopping.internal.shared

/**
 * The events of the shopping screens as the product details screen receives them; every
 * [ShoppingEvent] is one.
 */
interface ShoppingEvent2
