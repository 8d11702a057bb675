/*
 * Icon node named by iconKey, with optional text-element styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataIconModel<Predicates>(
    val styles: LayoutStyle<TextElements>? = null,
    val iconKey: String,
)
