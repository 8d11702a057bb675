package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * A button for the response option of the creative named by responseKey ("positive", "negative").
 */
@Serializable
data class CreativeResponseModel<Children, Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val responseKey: String,
    val openLinks: LinkOpenTarget? = null,
    val children: List<Children>,
)
