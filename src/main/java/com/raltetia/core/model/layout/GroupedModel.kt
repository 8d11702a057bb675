/*
 * Layout container data class that adds grouped settings and an optional properties transition to
 * the members it overrides from LayoutVariantContainerModel.
 */
package com.raltetia.core.model.layout

data class GroupedModel(
    override val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    override val containerProperties: List<ContainerPropertiesStateless>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val settings: GroupedSettingsModel,
    override val children: List<LayoutModel>,
) : LayoutVariantContainerModel()
