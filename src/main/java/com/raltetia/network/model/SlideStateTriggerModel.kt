/*
 * Unlike the other containers, its children are fixed LayoutSchemaModel nodes, not a type
 * parameter.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerModel<Predicates>(
    val styles: LayoutStyle<ContainerElements>? = null,
    val customStateKey: String,
    val children: List<LayoutSchemaModel>,
)
