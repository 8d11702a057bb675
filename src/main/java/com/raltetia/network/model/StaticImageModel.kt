/*
 * Image node with a themed light and dark url and optional alt text.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageModel<Predicates>(
    val styles: LayoutStyle<ImageElements>? = null,
    val url: ThemeUrl,
    val alt: String? = null,
)
