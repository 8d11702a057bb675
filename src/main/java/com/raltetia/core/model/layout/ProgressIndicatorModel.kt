/*
 * Describes a progress indicator layout element with its own state-keyed styling, a bound
 * indicator value and a required base item style.
 */
package com.raltetia.core.model.layout

import com.raltetia.core.model.databinding.BindData

/**
 * The active and seen item styles are nullable, unlike indicatorItem, and breakpoints and order
 * are overrides of the LayoutModel members.
 */
data class ProgressIndicatorModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<BreakPointModel, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: LayoutStyleTransitionModel?,
    val indicator: BindData,
    val indicatorItem: ProgressIndicatorItemStyleModel,
    val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
) : LayoutModel()
