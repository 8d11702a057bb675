package com.zendevia.shopping.internal

/**
 * A product option the shopper picks a value of (e.g. "Size" with "S", "M", "L"), with the value
 * picked so far.
 */
data class ProductAttribute(
    val name: String,
    val values: List<String>,
    val selectedValue: String?,
)
