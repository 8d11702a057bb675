/*
 * Describes a carousel node that overrides its styling and container properties with stateless
 * block types, unlike the state-based blocks of buttons and columns, and keeps its settings and
 * optional transition alongside its child layouts.
 */
package com.raltetia.core.model.layout

@Suppress("LongParameterList")
data class CarouselModel(
    override val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    override val containerProperties: List<ContainerPropertiesStateless>?,
    val settings: CarouselSettingsModel,
    val propertiesTransition: LayoutStyleTransitionModel?,
    override val children: List<LayoutModel>,
) : LayoutVariantContainerModel()
