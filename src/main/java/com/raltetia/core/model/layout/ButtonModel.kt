/*
 * Models button layout nodes as a sealed hierarchy whose members share styling, breakpoints,
 * order, container properties, transition and child layouts, so a `when` over ButtonModel can be
 * checked for exhaustiveness. Each subclass passes these six shared values straight to the base
 * constructor and adds only what its kind needs: a link target, an optional response, nothing for
 * closing, or a progress direction. Since buttons are LayoutModel nodes that hold children, button
 * content forms a nested layout tree.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.placement.ResponseOption

/**
 * ButtonModel and its subclasses are plain classes, not data classes, so none of them gets a
 * generated copy, equals or toString.
 */
@Suppress("LongParameterList")
sealed class ButtonModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val children: List<LayoutModel>,
) : LayoutModel() {
    /**
     * Both src and openTarget are required here, unlike Response, where openTarget may be null.
     */
    @Suppress("LongParameterList")
    class StaticLink(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: LayoutStyleTransitionModel?,
        children: List<LayoutModel>,
        val src: String,
        val openTarget: LinkOpenTarget,
    ) : ButtonModel(properties, breakpoints, order, containerProperties, propertiesTransition, children)

    /**
     * Both extra fields default to null, so a Response can be built from the shared values alone,
     * and readers must handle a missing option or target.
     */
    @Suppress("LongParameterList")
    class Response(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: LayoutStyleTransitionModel?,
        children: List<LayoutModel>,
        val responseOption: ResponseOption? = null,
        val openTarget: LinkOpenTarget? = null,
    ) : ButtonModel(properties, breakpoints, order, containerProperties, propertiesTransition, children)

    /**
     * Adds no field of its own; the subclass type alone marks the button as a close button.
     */
    @Suppress("LongParameterList")
    class Close(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: LayoutStyleTransitionModel?,
        children: List<LayoutModel>,
    ) : ButtonModel(properties, breakpoints, order, containerProperties, propertiesTransition, children)

    /**
     * Carries a required ProgressionDirectionModel, so no progress control exists without a
     * direction.
     */
    @Suppress("LongParameterList")
    class ProgressControl(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<BreakPointModel, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        propertiesTransition: LayoutStyleTransitionModel?,
        children: List<LayoutModel>,
        val direction: ProgressionDirectionModel,
    ) : ButtonModel(properties, breakpoints, order, containerProperties, propertiesTransition, children)
}
