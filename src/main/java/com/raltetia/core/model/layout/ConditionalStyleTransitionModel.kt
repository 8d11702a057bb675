package com.raltetia.core.model.layout

/**
 * Defines the duration and target style [style] of an interactions state transition
 * @param predicates predicates that must pass for the transition to execute
 * @param duration duration of the transition
 * @param style definition of the target state for the transition
 */
class ConditionalStyleTransitionModel(
    val predicates: List<PredicateModel> = emptyList(),
    val duration: Int = 0,
    val style: TransitionStylingModel,
) : LayoutStyleTransitionModel
