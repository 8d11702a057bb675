/*
 * Describes a layout container: optional stateful property blocks and breakpoints, required
 * container properties, and child layouts that default to empty.
 */
package com.raltetia.core.model.layout

class LayoutContainerModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>? = null,
    val breakpoints: Map<BreakPointModel, Int>? = null,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val children: List<LayoutModel> = emptyList()
)
