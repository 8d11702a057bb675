/*
 * Rich text node with a required value, optional text styles and a link-open target.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextModel<Predicates>(
    val styles: LayoutStyle<TextElements>? = null,
    val value: String,
    val openLinks: LinkOpenTarget? = null,
)
