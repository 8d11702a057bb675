/*
 * Text node with a required value string and optional text styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicTextModel<Predicates>(
    val styles: LayoutStyle<TextElements>? = null,
    val value: String,
)
