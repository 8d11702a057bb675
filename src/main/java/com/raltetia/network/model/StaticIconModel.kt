/*
 * Icon node given by its name, with optional text-element styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticIconModel<Predicates>(
    val styles: LayoutStyle<TextElements>? = null,
    val name: String,
)
