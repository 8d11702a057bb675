/*
 * Link container that opens src, with an optional open target and generic children.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticLinkModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val src: String,
    val open: LinkOpenTarget? = null,
    val children: List<Children>,
)
