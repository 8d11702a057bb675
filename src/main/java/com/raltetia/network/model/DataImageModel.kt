/*
 * Image node named by imageKey, with optional image-element styles.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageModel<Predicates>(
    val styles: LayoutStyle<ImageElements>? = null,
    val imageKey: String,
)
