/*
 * Describes a styled container with optional properties and breakpoints, required container
 * properties, and child layouts that default to an empty list.
 */
package com.raltetia.core.model.layout

/**
 * As a plain class rather than a data class, its equality is by reference.
 */
class StatelessStyleContainerModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>? = null,
    val breakpoints: Map<BreakPointModel, Int>? = null,
    val containerProperties: List<ContainerPropertiesStateless>,
    val children: List<LayoutModel> = emptyList()
)
