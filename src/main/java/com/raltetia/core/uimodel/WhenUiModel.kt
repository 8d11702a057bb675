/*
 * Immutable Compose UI model that carries a block's property states, predicates,
 * breakpoint-to-integer map, child models, dark-mode flag and enter and exit transitions.
 */
package com.raltetia.core.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * Only predicates and functionallyHidden have defaults, so callers must pass every other argument;
 * the nullable properties list overrides the BlockStateUiModel member.
 */
data class WhenUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val predicates: List<PredicateUiModel> = emptyList(),
    val breakpoints: Map<BreakPointUiModel, Int>,
    val children: List<UiModel>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: EnterTransition,
    val exitTransitions: ExitTransition,
    val functionallyHidden: Boolean = false
) : BlockStateUiModel
